/*
 * Wraps the default SharedPreferences in one lazily created instance, reading booleans and ints
 * with caller-supplied defaults and saving each value through its own synchronous commit.
 */
package com.lin.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class PrefsHelper {

	SharedPreferences prefs;
	
	private static PrefsHelper instance;
	
	/**
	 * Later calls ignore their context and return the instance built from the first one;
	 * BaseActivity passes the application context.
	 */
	public static PrefsHelper getInstance(Context context) {
		if (instance == null) {
			instance = new PrefsHelper(context);
		}
		return instance; 
	} 
	

	private PrefsHelper(Context context) {
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
	}
	
	public final boolean getBoolean(String key, boolean defVal) {
		return prefs.getBoolean(key, defVal);
	}

	public final void putBoolean(String key, boolean value) {
		prefs.edit().putBoolean(key, value).commit();
	}	
	
	public final int getInt(String key, int defVal) {
		return prefs.getInt(key, defVal);
	}
	
	public final void putInt(String key, int value) {
		prefs.edit().putInt(key, value).commit();
	}	
}
