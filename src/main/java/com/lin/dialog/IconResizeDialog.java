/*
 * A seek bar dialog that edits one integer preference. The value is read from PrefsHelper under
 * key, or defaultValue if unset, shown on a bar from 0 to maxValue, and written back only when OK
 * is pressed. Cancel or any other dismissal leaves the preference unchanged. ActivitySetting calls
 * reloadProgress before showing an existing instance again.
 */
package com.lin.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lin.activity.PrefsHelper;
import com.lin.activity.StoragePaths;
import com.lin.iosgalax.R;

@SuppressLint("ValidFragment")
public final class IconResizeDialog extends BaseDialogFragment implements View.OnClickListener, SeekBar.OnSeekBarChangeListener
{
	private int titleRes;
	private String key;
	private SeekBar seekBar;
	private int progress;
	private int maxValue;
	private int defaultValue;
	private PrefsHelper settings;
	private Dialog dialog;
	
	public IconResizeDialog(PrefsHelper settings, int titleRes, String key, int maxValue, int defaultValue)
	{
		this.titleRes = titleRes;
		this.key = key;
		this.maxValue = maxValue;
		this.defaultValue = defaultValue;
		// progress is read once here and refreshed only by reloadProgress.
		this.progress = settings.getInt(key, defaultValue);
		this.settings = settings;
	}
	
	@Override
	public final Dialog onCreateDialog(Bundle savedInstanceState)
	{
		LayoutInflater inflater = LayoutInflater.from(getActivity());
		View view = inflater.inflate(R.layout.dialog_icon_resize, null, false);
		
		view.findViewById(R.id.settingOk).setOnClickListener(this);
		view.findViewById(R.id.settingCancel).setOnClickListener(this);
		((TextView) view.findViewById(R.id.titleTv)).setText(titleRes);
		
		seekBar = (SeekBar) view.findViewById(R.id.seekBar1);
		seekBar.setOnSeekBarChangeListener(this);
		seekBar.setProgress(progress);
		if (seekBar != null)
		{
			seekBar.setMax(maxValue);
			seekBar.setProgress(progress);
		}
		Dialog dialog = new Dialog(getActivity());
		// With no title and a transparent background, the inflated layout, with its own title text
		// view, is the dialog's whole look.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(view);
		
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		// The width comes from StoragePaths.getUsableWidth instead of the default dialog width.
		params.width = StoragePaths.getUsableWidth(getActivity());
		dialog.getWindow().setAttributes(params);
		// Kept so onClick can dismiss the dialog this method built.
		this.dialog = dialog;
		return dialog;
	}
	
	@Override
	public final void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.settingOk:
			// Saves the bar's current position; for example, 12 on a 0 to 30 bar stores 12.
			settings.putInt(key, seekBar.getProgress());
			if (dialog != null && dialog.isShowing())
			{
				dialog.dismiss();
			}
			break;
		case R.id.settingCancel:
			if (dialog != null && dialog.isShowing())
			{
				dialog.dismiss();
			}
			break;
		}
	}
	
	/**
	 * The change callbacks do nothing, because the value is read from the bar only on OK.
	 */
	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
	{}
	
	@Override
	public final void onStartTrackingTouch(SeekBar seekBar)
	{}
	
	@Override
	public final void onStopTrackingTouch(SeekBar seekBar)
	{}
	
	/**
	 * Updates only the field, and onCreateDialog applies it the next time the dialog is built.
	 */
	public final void reloadProgress()
	{
		this.progress = settings.getInt(key, defaultValue);
	}
	
}
