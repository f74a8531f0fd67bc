package com.lin.activity;

import com.google.ads.b_2;

final class SettingAdListener implements b_2
{
	private ActivitySetting	setting;
	SettingAdListener(ActivitySetting setting)
	{
		this.setting = setting;
	}
	/**
	 * Marks the settings screen's adShown flag, which its onKeyDown checks on Back.
	 */
	@Override
	public final void a()
	{
		setting.adShown = true;
	}
	
	@Override
	public final void b()
	{
		setting.finish();
	}
}
