/*
 * Connects the interstitial ad to ActivitySetting: loading the ad arms the back key to show it,
 * and closing the ad finishes the activity.
 */
package com.lin.activity;

import com.google.ads.AdListener;

final class SettingAdListener implements AdListener
{
	private ActivitySetting	setting;
	SettingAdListener(ActivitySetting setting)
	{
		this.setting = setting;
	}
	@Override
	public final void onReceiveAd()
	{
		setting.adShown = true;
	}
	
	@Override
	public final void onDismissScreen()
	{
		setting.finish();
	}
}
