/*
 * Fixed row count of 1, the tag value SectionedAdapter accepts for reusing header rows.
 */
package com.lin.activity;

public abstract class SingleItemSection implements RowCounter {
	protected SingleItemSection(SectionedAdapter adapter){}

	@Override
	public final int getRowCount() {
		return 1;
	}
}
