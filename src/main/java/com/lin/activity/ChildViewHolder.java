/*
 * Holds the views of one setting row; SettingAdapter.getItemView fills it once and then reuses it
 * through the row's tag.
 */
package com.lin.activity;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

final class ChildViewHolder extends TwoItemSection
{
    ChildViewHolder(SettingAdapter adapter) {
		super(adapter);
	}
	ImageView indicator;
	TextView info;
	ImageView image;
	TextView title;
	CheckBox checkBox;
}
