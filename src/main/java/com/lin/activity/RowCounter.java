/*
 * Row count that SectionedAdapter reads from recycled view tags before reusing them.
 */
package com.lin.activity;

public interface RowCounter {
	int getRowCount();
}
