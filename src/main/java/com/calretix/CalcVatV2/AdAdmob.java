package com.calretix.CalcVatV2;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

/**
 * The banner and the consent it needs, for MainActivity. Consent is gathered first; the banner is
 * loaded only when ads may be requested.
 */
public class AdAdmob
{
	/**
	 * Whether the privacy options are required, so the menu shows its privacy item.
	 */
	public static boolean privacy_menu_visiable = false;

	public static void initAdmob(Activity activity)
	{
		MobileAds.initialize(activity);
	}

	/**
	 * Updates the consent information and shows the consent form if it is required. Once that is
	 * done, the menu button shows when privacy options are required, and the banner loads when ads
	 * may be requested.
	 */
	public static void AdPrivacy(final Activity activity)
	{
		final ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(activity);
		ConsentRequestParameters params = new ConsentRequestParameters.Builder().build();

		consentInformation.requestConsentInfoUpdate(activity, params,
				() -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, formError -> {
					privacy_menu_visiable = consentInformation.getPrivacyOptionsRequirementStatus()
							== ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
					if (privacy_menu_visiable) ((MainActivity) activity).visibleMenu();
					if (consentInformation.canRequestAds()) ((MainActivity) activity).afterLoadBanner();
				}),
				formError -> {});
	}

	public static AdView loadBanner(Activity activity, String id)
	{
		AdView adView = new AdView(activity);
		adView.setAdUnitId(id);
		adView.setAdSize(AdSize.BANNER);

		ViewGroup container = activity.findViewById(R.id.banner_container);
		container.addView(adView);

		adView.loadAd(new AdRequest.Builder().build());
		return adView;
	}

	// adView is null until the banner has loaded.
	public static void adPause(AdView adView)
	{
		if (adView != null) adView.pause();
	}

	public static void adResume(AdView adView)
	{
		if (adView != null) adView.resume();
	}

	public static void adDestroy(AdView adView)
	{
		if (adView != null) adView.destroy();
	}

	public static void presentForm(Activity activity)
	{
		UserMessagingPlatform.showPrivacyOptionsForm(activity, formError -> {});
	}
}
