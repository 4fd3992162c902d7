/*
 * Main screen of the calculator. onCreate reads the stored "point" and "per" settings from SQLite
 * into Common, with defaults "0" and "10". It then sets up a WebView with JavaScript enabled and a
 * bridge object named "android", and loads a bundled HTML asset. On the first page finish it
 * writes the markup string from Hen.getH() into that page and calls its initJs. Ads are set up
 * through AdAdmob, and the ad view follows the activity's pause, resume and destroy. A settings
 * button opens the Settings activity, and a popup menu offers the ad privacy form.
 */
package com.calretix.CalcVatV2;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;

public class MainActivity extends Activity
{
	public static WebView webView;
	static MyDBHelper mDBHelper;
	ImageButton imageButtonSettings;
	ImageView b_menu;
	int nPos =0;
	/**
	 * Set in onCreate. The bridge's anAlert uses it as the Toast context, so it refers to the most
	 * recently created instance.
	 */
	public static MainActivity mThis;
	private AdView adView;
	private String banner_id = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.content);

		mThis = this;

		b_menu = findViewById(R.id.b_menu);
		b_menu.setOnClickListener(v -> act_b_menu());

		// The menu button stays hidden until visibleMenu() is called.
		b_menu.setVisibility(View.INVISIBLE);
		
		imageButtonSettings =  findViewById(R.id.imageButtonSettings);
		imageButtonSettings.setOnClickListener(view -> act_imageButtonSettings());
		
		mDBHelper = new MyDBHelper(mThis,MyDBHelper.dbNm,null , MyDBHelper.dbVer);
		// The database is opened just long enough to read the two keys, then closed.
		final SQLiteDatabase db = mDBHelper.getWritableDatabase();

		String point = mDBHelper.getKeyData(db, "point");
		String per = mDBHelper.getKeyData(db, "per");

		db.close();

		// A missing or empty stored value falls back to these defaults before being published in
		// Common.
		if (point == null || point.length() == 0) point = "0";
		if (per == null || per.length() == 0) per = "10";

		Common.point = point;
		Common.per = per;

		webView  = findViewById(R.id.webView1);
		webView.setWebViewClient(new HelloWebViewClient());
		webView.setWebChromeClient(new WebChromeClient());
		webView.setWillNotCacheDrawing(true);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setLoadsImagesAutomatically(true);
		webView.getSettings().setDomStorageEnabled(true); 
		webView.getSettings().setAllowFileAccess(true);
		
		// Methods marked @JavascriptInterface are callable from page script as window.android.*
		// once registered below. cancelUpdate, initJs and selectItemJs hand off to handlers bound
		// to the main looper by posting an empty message.
		final class JavaScriptExtention {
	        @JavascriptInterface
	        public void cancelUpdate(String str)
			{
	        	Message msg = handler.obtainMessage();
	            handler.sendMessage(msg);
	        }

	        @JavascriptInterface
			public void anAlert(String str)
			{
				Toast.makeText(MainActivity.mThis,str,Toast.LENGTH_LONG).show();
	        }


	        @JavascriptInterface
			public void goParams(String str)
			{
	        }

	        @JavascriptInterface
			public void initJs(String str)
			{
	        	Message msg = handler3.obtainMessage();
	            handler3.sendMessage(msg);
	        }

	        @JavascriptInterface
			public void selectItemJs(String str)
			{
	        	// A non-numeric string throws NumberFormatException here, before nPos is changed
	        	// or any message is posted.
	        	nPos = Integer.parseInt(str);

	        	Message msg = handler4.obtainMessage();
	            handler4.sendMessage(msg);
	        }

	        @JavascriptInterface
			public String getValue(String str)
			{
				final SQLiteDatabase db = mDBHelper.getWritableDatabase();
				String ret = mDBHelper.getKeyData(db, str);
				db.close();

				// Only null becomes "10", matching the default for "per". An empty stored string
				// is returned as it is.
				if (ret == null)ret = "10";
				return ret;
	        }

	        @JavascriptInterface
			public void setValue(String str,String v)
			{
				final SQLiteDatabase db = mDBHelper.getWritableDatabase();
				mDBHelper.putKeyData(db, str, v);
				db.close();
	        }
	    }

		// The name "android" is what page script uses, as in window.android.anAlert.
		webView.addJavascriptInterface(new JavaScriptExtention(), "android");
		
		goUrl();
	    
        AdAdmob.initAdmob(this);
       	AdAdmob.AdPrivacy(this);
		CRate.checkRate(this);

	} // onCreate 끝

    public void afterLoadBanner()
    {
        AdAdmob.initAdmob(this);
        adView = AdAdmob.loadBanner(this,banner_id);
    }

	public void visibleMenu()
	{
		b_menu.setVisibility(View.VISIBLE);
	}
	/**
	 * Makes the document.write in onPageFinished run once. Without it, every later page finish,
	 * including loads started by shouldOverrideUrlLoading, would write the markup again.
	 */
	boolean isPageFinished =false;
	public void goUrl()
	{
		webView.loadUrl("file:///android_asset/a.html");
	}

	class HelloWebViewClient extends WebViewClient
	{
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url)
		{
			// Every navigation is loaded in this same WebView, and returning true tells the
			// WebView the app has handled it.
			view.loadUrl(url);
			return true;
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
		{
			// A toast appears only when the failing URL equals this exact literal. All other load
			// errors are ignored.
			if(failingUrl.equals("에러 url"))
			{
				Toast.makeText(getApplicationContext(), "Oh no! " + failingUrl, Toast.LENGTH_SHORT).show();
			}
		}
		
		@Override
		public void onPageFinished(WebView view, String url)
		{
			super.onPageFinished(view, url);

			if(!isPageFinished)
			{
					// The markup is placed inside a double-quoted JavaScript literal. initJs is
					// called next so the newly written page gets its initial focus.
					webView.loadUrl("javascript:document.write(\"" + Hen.getH() + "\")");
					webView.loadUrl("javascript:initJs();");

					isPageFinished=true;
			}
		}
	}
	
	final Handler handler0 = new Handler(Looper.getMainLooper())
	{
		@Override
		public void handleMessage(Message msg) 
		{
			// Performs the same write and initJs call as the first page finish, but without
			// checking or setting isPageFinished.
			webView.loadUrl("javascript:document.write(\"" + Hen.getH() + "\")");
			webView.loadUrl("javascript:initJs();");
		}
	};
	
	final Handler handler = new Handler(Looper.getMainLooper())
	{
		@Override
		public void handleMessage(Message msg) 
		{
			
		}
	};
	
	final Handler handler3 = new Handler(Looper.getMainLooper()) 
    {
        @Override
        public void handleMessage(Message msg) 
        {
        }
    };

    final Handler handler4 = new Handler(Looper.getMainLooper())
    {
        @Override
        public void handleMessage(Message msg)
        {

        }
    };
    
	private void act_imageButtonSettings()
	{
		Intent intent = new Intent(this,Settings.class);
		 // With CLEAR_TOP and SINGLE_TOP, an existing Settings instance is brought forward instead
		 // of another copy being stacked.
		 intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
	                Intent.FLAG_ACTIVITY_SINGLE_TOP |
	                Intent.FLAG_ACTIVITY_NEW_TASK);
		 startActivity(intent);
	}
	private void act_b_menu()
	{
		openOptionsMenu();
		PopupMenu popup = new PopupMenu(this, b_menu);
		getMenuInflater().inflate(R.menu.activity_main, popup.getMenu());

		Menu m = popup.getMenu();
		MenuItem i = m.findItem(R.id.menu_app_privacy);
		// The privacy item is shown only when AdAdmob reports that the privacy form applies.
		i.setVisible(AdAdmob.privacy_menu_visiable);

		popup.setOnMenuItemClickListener(v -> {
			clickMenu(v);
			return true;
		});
		popup.show();
	}
	
    @Override
    public boolean onCreateOptionsMenu(Menu menu) 
    { 
        // Returns true without adding items. The menu entries are shown through the PopupMenu in
        // act_b_menu instead.
        return true; 
    }

	@Override
	public void onPause() {
		// adView is assigned only in afterLoadBanner, so these lifecycle calls pass null until
		// that method has run.
		AdAdmob.adPause(adView);
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		AdAdmob.adResume(adView);
	}

	@Override
	public void onDestroy() {
		AdAdmob.adDestroy(adView);
		super.onDestroy();
	}

    public void clickMenu(MenuItem item)
    {
    	if (item.getItemId() == R.id.menu_app_privacy) {
			AdAdmob.presentForm(this);
		}
    }


}
