/*
 * Tests the rate prompt of CRate through real launches, each of which counts one start in the
 * app's preferences; those counts carry from launch to launch within a test.
 */
package com.calretix.CalcVatV2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowHtmlUnitWebView.class)
public class CRateTest
{
	/**
	 * Starts the app four times, asserting no prompt, then a fifth time and returns its prompt.
	 */
	private static AlertDialog fiveStarts()
	{
		for (int i = 0; i < 4; i++)
		{
			StartApp.launch();
			assertNull(ShadowAlertDialog.getLatestAlertDialog());
		}
		StartApp.launch();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// Reset so that a later getLatestAlertDialog returns null unless a new prompt is shown.
		ShadowAlertDialog.reset();
		return dialog;
	}

	@Test
	public void fifthStartAsksAndRateOpensTheStorePageOnce()
	{
		fiveStarts().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The dialog button's listener runs from a posted message, so the looper is idled before
		// the started activity is read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent store = shadowOf(MainActivity.mThis).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.calretix.CalcVatV2", store.getDataString());

		// Once Rate has set the rated flag, five more starts show no prompt.
		for (int i = 0; i < 5; i++) StartApp.launch();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void laterAsksAgainFiveStartsLater()
	{
		fiveStarts().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Later reset the count to 0 on the fifth start, so four silent starts come again before
		// the next prompt.
		fiveStarts();
	}
}
