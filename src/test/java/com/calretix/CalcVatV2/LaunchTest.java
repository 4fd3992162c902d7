/*
 * Checks what a launch takes from the settings database: the defaults when nothing is saved and
 * the saved values otherwise, both in Common and in the rate cell t0 of the loaded page.
 */
package com.calretix.CalcVatV2;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowHtmlUnitWebView.class)
public class LaunchTest
{
	@Test
	public void launchFallsBackToDefaultsAndWritesThePageOnce()
	{
		StartApp.launch();
		assertEquals("10", Common.per);
		assertEquals("0", Common.point);

		ShadowHtmlUnitWebView page = StartApp.page();
		assertEquals("file:///android_asset/a.html", page.getLastLoadedUrl());
		assertEquals("10", page.run("document.all.t0.innerText"));

		// A second finish, as document.write may raise, leaves the page as it is.
		page.run("numClick('5')");
		page.getWebViewClient().onPageFinished(MainActivity.webView, page.getLastLoadedUrl());
		assertEquals("5", page.run("document.all.t1.innerText"));
	}

	@Test
	public void launchReadsTheSavedSettings()
	{
		save("per", "8");
		save("point", "2");
		StartApp.launch();
		assertEquals("8", Common.per);
		assertEquals("2", Common.point);
		assertEquals("8", StartApp.page().run("document.all.t0.innerText"));
	}

	/**
	 * Writes a setting through a separate MyDBHelper on the same database name and version and
	 * closes it, so it has to run before launch for MainActivity to read the value; the other
	 * tests use it to seed settings.
	 */
	static void save(String key, String value)
	{
		MyDBHelper helper = new MyDBHelper(RuntimeEnvironment.getApplication(), MyDBHelper.dbNm, null, MyDBHelper.dbVer);
		SQLiteDatabase db = helper.getWritableDatabase();
		helper.putKeyData(db, key, value);
		db.close();
	}
}
