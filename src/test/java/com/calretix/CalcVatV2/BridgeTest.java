/*
 * Drives the window.android bridge from page script: reading a key, overwriting a stored key, and
 * a page alert that comes out as a toast.
 */
package com.calretix.CalcVatV2;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowHtmlUnitWebView.class)
public class BridgeTest
{
	@Test
	public void pageReadsAndStoresSettingsOneRowPerKey()
	{
		StartApp.launch();
		ShadowHtmlUnitWebView page = StartApp.page();
		// A key that was never stored still reads as "10".
		assertEquals("10", page.run("window.android.getValue('never')"));

		page.run("window.android.setValue('per', '5')");
		page.run("window.android.setValue('per', '7')");
		assertEquals("7", page.run("window.android.getValue('per')"));
		SQLiteDatabase db = MainActivity.mDBHelper.getReadableDatabase();
		// Two writes to one key must leave a single row holding the last value, not two rows.
		Cursor rows = db.rawQuery("SELECT data FROM CalcVatConfig WHERE key=?", new String[]{"per"});
		assertEquals(1, rows.getCount());
		rows.close();
		db.close();

		page.run("anAlert('hello')");
		assertEquals("hello", ShadowToast.getTextOfLatestToast());
	}
}
