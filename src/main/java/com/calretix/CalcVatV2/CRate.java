package com.calretix.CalcVatV2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Asks the user to rate the app on every fifth start until the user chooses Rate.
 */
public class CRate
{
	static final int STARTS = 5;

	public static void checkRate(final Activity activity)
	{
		final SharedPreferences pref = activity.getSharedPreferences("CRate", Context.MODE_PRIVATE);
		if (pref.getBoolean("rated", false)) return;

		// Later leaves the count at 0, so the dialog comes back five starts later.
		int count = pref.getInt("count", 0) + 1;
		if (count < STARTS)
		{
			pref.edit().putInt("count", count).apply();
			return;
		}
		pref.edit().putInt("count", 0).apply();

		new AlertDialog.Builder(activity)
				.setTitle(R.string.rate_title)
				.setMessage(R.string.rate_message)
				.setPositiveButton(R.string.rate_now, (dialog, which) -> {
					pref.edit().putBoolean("rated", true).apply();
					activity.startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("market://details?id=" + activity.getPackageName())));
				})
				.setNegativeButton(R.string.rate_later, null)
				.show();
	}
}
