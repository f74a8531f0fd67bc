/*
 * Fixed row count of 2, the tag value SectionedAdapter accepts for reusing item rows.
 */
package com.lin.activity;

public abstract class TwoItemSection implements RowCounter {
	protected TwoItemSection(SectionedAdapter adapter){}

	@Override
	public final int getRowCount() {
		return 2;
	}
}
