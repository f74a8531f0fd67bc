/*
 * Saves the position picked in a ChoiceDialog under the preference key the listener was built for,
 * such as "setting_fps". ActivitySetting creates one listener per new dialog.
 */
package com.lin.activity;

import com.lin.dialog.ChoiceListener;

final class SettingChoiceListener implements ChoiceListener
{
	private ActivitySetting	setting;
	private final String	key;
	SettingChoiceListener(ActivitySetting setting, String key)
	{
		this.setting = setting;
		this.key = key;
	}
	
	@Override
	public final void select(int selectedId)
	{
		setting.prefsHelper.putInt(key, selectedId);
	}
}
