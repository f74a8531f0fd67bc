/*
 * Represents one list section: a title string resource and its ordered SettingItem rows, which the
 * adapter shows under one header.
 */
package com.lin.activity;

import java.util.ArrayList;

public final class SettingGroup
{
	public	int titleRes;
	public		ArrayList<SettingItem> children;
	
	public SettingGroup(int titleRes )
	{
		children = new ArrayList<SettingItem>();
		this.titleRes = titleRes;
	}

}
