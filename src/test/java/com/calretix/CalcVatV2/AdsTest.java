package com.calretix.CalcVatV2;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowHtmlUnitWebView.class)
public class AdsTest
{
	@Test
	public void bannerShowsAndPrivacyItemOpensTheForm()
	{
		MainActivity main = StartApp.launch().get();
		ViewGroup banner = main.findViewById(R.id.banner_container);
		assertTrue(banner.getChildAt(0).isShown());
		assertTrue(main.b_menu.isShown());

		main.b_menu.performClick();
		PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
		MenuItem privacy = popup.getMenu().findItem(R.id.menu_app_privacy);
		assertTrue(privacy.isVisible());
		// Invokes the popup's item listener directly, since the shadow does not render clickable
		// menu rows.
		shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(privacy);
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}
}
