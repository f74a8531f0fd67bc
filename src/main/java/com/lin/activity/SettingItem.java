/*
 * Represents one settings row. kind picks the widget: 0 for an indicator, 1 for a check box, 2 for
 * an image. id selects the click action in SettingAdapter.onChildClick, and checked is the check
 * box state that toggleCheckBox updates.
 */
package com.lin.activity;

public final class SettingItem
{
	public int kind;
	public int id;
	public int titleRes;
	public int infoRes;
	
	public int imageRes;
	
	/**
	 * For kind 1 rows, toggleCheckBox keeps this in step with the stored preference.
	 */
	public boolean checked;
	
	/** For kind = 0 **/
	public SettingItem(int id, int title, int info)
	{
		this.id= id;
		this.titleRes = title;
		this.infoRes = 0;
		this.kind = 0;
	}
	
	/** For kind = 1 **/
	public SettingItem(int id, int title, int info, boolean checked)
	{
		this.id= id;
		this.titleRes = title;
		this.infoRes = 0;
		this.kind = 1;
		this.checked = checked;
		
	}
	
	/** For kind = 2 **/
	public SettingItem(int id, int title, int info, int imageRes)
	{
		this.id= id;
		this.titleRes = title;
		this.infoRes = 0;
		this.kind = 2;
		this.imageRes = imageRes;
	}
	
}
