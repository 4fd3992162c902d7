/*
 * Stand-in for the WebView's browser engine under Robolectric: HtmlUnit runs the pages. A
 * file:///android_asset/ page is read from the app's assets and loaded, window.android is bound to
 * the object that the app registered with addJavascriptInterface, and the WebViewClient is told
 * onPageFinished; a javascript: URL runs in the current page.
 */
package com.calretix.CalcVatV2;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.htmlunit.BrowserVersion;
import org.htmlunit.StringWebResponse;
import org.htmlunit.WebClient;
import org.htmlunit.corejs.javascript.BaseFunction;
import org.htmlunit.corejs.javascript.Context;
import org.htmlunit.corejs.javascript.Scriptable;
import org.htmlunit.corejs.javascript.ScriptableObject;
import org.htmlunit.html.HtmlPage;
import org.htmlunit.javascript.JavaScriptEngine;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;

@Implements(WebView.class)
public class ShadowHtmlUnitWebView extends ShadowWebView
{
	private static final String ASSETS = "file:///android_asset/";

	@RealObject
	private WebView webView;
	private final WebClient client = new WebClient(BrowserVersion.CHROME);

	@Implementation
	@Override
	protected void loadUrl(String url)
	{
		if (url.startsWith("javascript:"))
		{
			run(url.substring("javascript:".length()));
			return;
		}
		super.loadUrl(url);
		// Like the real engine, the page loads after the caller has returned.
		new Handler(Looper.getMainLooper()).post(() -> {
			load(url);
			getWebViewClient().onPageFinished(webView, url);
		});
	}

	/**
	 * Runs a script in the current page and returns its result.
	 */
	public Object run(String script)
	{
		return page().executeJavaScript(script).getJavaScriptResult();
	}

	private HtmlPage page()
	{
		return (HtmlPage) client.getCurrentWindow().getEnclosedPage();
	}

	private void load(String url)
	{
		try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(url.substring(ASSETS.length())))
		{
			String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			client.loadWebResponseInto(new StringWebResponse(html, new URL(url)), client.getCurrentWindow());
		}
		catch (Exception e)
		{
			throw new RuntimeException(url, e);
		}
		bind("android");
	}

	/**
	 * Puts the registered object into the page as window[name], one function for each of its
	 * {@link JavascriptInterface} methods. HtmlUnit refuses to wrap the Java object itself.
	 */
	private void bind(String name)
	{
		Object bridge = getJavascriptInterface(name);
		Scriptable window = page().getEnclosingWindow().getScriptableObject();
		((JavaScriptEngine) client.getJavaScriptEngine()).getContextFactory().call(cx -> {
			Scriptable object = cx.newObject(window);
			for (Method method : bridge.getClass().getMethods())
			{
				if (!method.isAnnotationPresent(JavascriptInterface.class)) continue;
				method.setAccessible(true);
				ScriptableObject.putProperty(object, method.getName(), new BaseFunction()
				{
					@Override
					public Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
					{
						Object[] strings = new Object[method.getParameterCount()];
						for (int i = 0; i < strings.length; i++) strings[i] = Context.toString(args[i]);
						try
						{
							Object result = method.invoke(bridge, strings);
							return result == null ? Context.getUndefinedValue() : result;
						}
						catch (ReflectiveOperationException e)
						{
							throw new RuntimeException(e);
						}
					}
				});
			}
			ScriptableObject.putProperty(window, name, object);
			return null;
		});
	}
}
