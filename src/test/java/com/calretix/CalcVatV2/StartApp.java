package com.calretix.CalcVatV2;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start here: launches MainActivity through the manifest's launcher intent, with
 * Robolectric as the host. -Drow=1, 2 or 3 selects the amount, VAT or sum row; -Dkeys presses the
 * keypad labels given, comma-separated. It prints what the page and the screen show.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowHtmlUnitWebView.class)
public class StartApp
{
	@Test
	public void start()
	{
		launch();
		ShadowHtmlUnitWebView page = page();
		String row = System.getProperty("row");
		if (row != null) page.run("chrf(" + Integer.parseInt(row) + ")");
		for (String key : System.getProperty("keys", "").split(","))
		{
			if (!key.isEmpty()) page.run("numClick('" + key + "')");
		}
		System.out.println("rate " + page.run("document.all.t0.innerText"));
		System.out.println("amount " + page.run("document.all.t1.innerText"));
		System.out.println("VAT " + page.run("document.all.t2.innerText"));
		System.out.println("sum " + page.run("document.all.t3.innerText"));
		System.out.println("toast " + ShadowToast.getTextOfLatestToast());
		ViewGroup banner = MainActivity.mThis.findViewById(R.id.banner_container);
		System.out.println("banner " + (banner.getChildCount() > 0 && banner.getChildAt(0).isShown()));
		System.out.println("menu button " + MainActivity.mThis.findViewById(R.id.b_menu).isShown());
	}

	/**
	 * Starts the launcher activity and lets the page load.
	 */
	static ActivityController<MainActivity> launch()
	{
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		try
		{
			Class<MainActivity> launcher = (Class<MainActivity>) Class.forName(intent.getComponent().getClassName());
			ActivityController<MainActivity> controller = Robolectric.buildActivity(launcher, intent).setup();
			shadowOf(Looper.getMainLooper()).idle();
			return controller;
		}
		catch (ClassNotFoundException e)
		{
			throw new AssertionError(e);
		}
	}

	static ShadowHtmlUnitWebView page()
	{
		return Shadow.extract(MainActivity.webView);
	}
}
