/*
 * Opens Settings from the main screen's settings button and checks that Done saves the rate and
 * decimals, updates Common and reloads the page with them, while Back leaves the saved values as
 * they were.
 */
package com.calretix.CalcVatV2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowHtmlUnitWebView.class)
public class SettingsTest
{
	private static Settings open()
	{
		MainActivity main = StartApp.launch().get();
		main.findViewById(R.id.imageButtonSettings).performClick();
		// Robolectric only records the intent that MainActivity started, so Settings is built from
		// that intent here.
		return Robolectric.buildActivity(Settings.class, shadowOf(main).getNextStartedActivity()).setup().get();
	}

	private static String saved(String key)
	{
		SQLiteDatabase db = MainActivity.mDBHelper.getReadableDatabase();
		String data = MainActivity.mDBHelper.getKeyData(db, key);
		db.close();
		return data;
	}

	@Test
	public void doneStoresTheSettingsAndReloadsThePage()
	{
		Settings settings = open();
		assertEquals("10", settings.EditTextVat.getText().toString());
		assertTrue(settings.radioButton0.isChecked());

		// A comma is typed as the decimal mark and must be stored as "7.5".
		settings.EditTextVat.setText("7,5");
		settings.radioButton2.performClick();
		settings.imageButtonDone.performClick();
		// Idle the main looper so that work posted after Done, including a deferred page load, has
		// run before the checks.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(settings.isFinishing());
		assertEquals("7.5", saved("per"));
		assertEquals("2", saved("point"));
		assertEquals("7.5", Common.per);

		ShadowHtmlUnitWebView page = StartApp.page();
		assertEquals("7.5", page.run("document.all.t0.innerText"));
		page.run("chrf(3)");
		page.run("numClick('1')");
		// Sum 1 at 7.5% with two decimals: the amount 0.930... is rounded up to 0.94 and the VAT
		// 0.069... rounded down to 0.06.
		assertEquals("0.94", page.run("document.all.t1.innerText"));
		assertEquals("0.06", page.run("document.all.t2.innerText"));
	}

	@Test
	public void showsTheSavedSettingsAndBackStoresNothing()
	{
		LaunchTest.save("per", "8");
		LaunchTest.save("point", "3");
		Settings settings = open();
		assertEquals("8", settings.EditTextVat.getText().toString());
		// Three saved decimals show as radioButton3 checked.
		assertTrue(settings.radioButton3.isChecked());

		settings.EditTextVat.setText("20");
		settings.radioButton1.performClick();
		settings.imageButtonBack.performClick();
		assertTrue(settings.isFinishing());
		assertEquals("8", saved("per"));
		assertEquals("3", saved("point"));
	}
}
