package com.lin.activity;

import com.lin.dialog.ChoiceListener;

final class SettingChoiceListener implements ChoiceListener
{
	private ActivitySetting	setting;
	private final String	key;
	SettingChoiceListener(ActivitySetting setting, String eventName)
	{
		this.setting = setting;
		this.key = eventName;
	}
	
	@Override
	public final void select(int selectedId)
	{
		// Stores the tapped index as an int under the key the dialog was opened for.
		setting.prefsHelper.putInt2(key, selectedId);
	}
}
