package com.lin.inter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;

import com.lin.activity.PrefsHelper;

public abstract class BaseActivity extends FragmentActivity implements ActivityHooks {

	public PrefsHelper prefsHelper;
	public LayoutInflater inflater;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before prefsHelper and inflater are set, so it must not use them; initData can.
		initView();
		// Application context, so the shared PrefsHelper never holds this activity.
		prefsHelper = PrefsHelper.getInstance(getApplication());
		inflater = LayoutInflater.from(this);
		initData();
	}

	public final Context getContext() {
		return this;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
