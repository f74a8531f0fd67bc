/*
 * Keeps the title view of a recycled section header row.
 */
package com.lin.activity;

import android.widget.TextView;

final class GroupViewHolder extends SingleItemSection
{
    GroupViewHolder(SettingAdapter adapter) {
		super(adapter);
	}
	TextView title;
}
