/*
 * Asks the user to rate the app on exit: each first back press shows a dialog until the "isScole"
 * preference is true. The positive button goes to RateClickListener, which sets that flag. The
 * negative button goes to CancelClickListener, which finishes without setting it, so the prompt
 * comes back next time.
 */
package com.lin.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;

import com.lin.iosgalax.R;

public class BaseScoreActivity extends Activity
{
	/**
	 * The dialog id used with the legacy showDialog and onCreateDialog pair.
	 */
	private static int scoreDialogId = 100;
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
		{
			PrefsHelper prefsHelper = PrefsHelper.getInstance(this);
			boolean isScore = prefsHelper.prefs.getBoolean("isScole", false);
			if (!isScore)
			{
				this.showDialog(scoreDialogId);
				// Skips the superclass handler while the dialog is shown, so the activity stays
				// open.
				return false;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected Dialog onCreateDialog(int id)
	{
		Dialog dialog;
		if (id == scoreDialogId)
		{
			
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(R.string.msg_pub_title);
			builder.setPositiveButton(R.string.msg_pub_confirm, new RateClickListener(this));
			builder.setNegativeButton(R.string.msg_pub_cancel, new CancelClickListener(this));
			dialog = builder.create();
		} else
		{
			// Any other id goes to the platform default.
			dialog = super.onCreateDialog(id);
		}
		return dialog;
	}
	
	/**
	 * Lets the listener classes get a Context from the activity.
	 */
	public final	Context	getContext()
	{
		return this;
	}
	
}
