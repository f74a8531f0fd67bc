package com.lin.inter;

/**
 * Steps BaseActivity.onCreate runs for its subclasses.
 */
public interface ActivityHooks {
	/** Runs before prefsHelper and inflater are set. */
	void initView();

	/** Runs once prefsHelper and inflater are set. */
	void initData();
}
