/*
 * Handles the positive button of the rating prompt: it opens the app's store page when some
 * activity can handle it, and shows a toast otherwise. In every case it then stores "isScole" as
 * true and finishes, so BaseScoreActivity does not show the prompt again.
 */
package com.lin.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.lin.iosgalax.R;

final class RateClickListener	implements DialogInterface.OnClickListener
{
	private BaseScoreActivity	activity;
	
	RateClickListener(BaseScoreActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		Intent intent = new Intent(Intent.ACTION_VIEW);
		try
		{
			intent.setData(Uri.parse("market://details?id="
					+ activity.getPackageName()));
			// Start the store only if something can handle the intent
			if (activity.getPackageManager().resolveActivity(intent, 0) != null)
			{
				activity.startActivity(intent);
			} else
			{
				Toast.makeText(activity.getContext(),
						activity.getString(R.string.msg_pub_socre),
						Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e)
		{
			Toast.makeText(activity.getContext(),
					activity.getString(R.string.msg_pub_socre),
					Toast.LENGTH_SHORT).show();
		}
		// Runs after the try/catch, so the flag is set even when the store could not be opened.
		PrefsHelper prefsHelper = PrefsHelper
				.getInstance(activity.getContext());
		// commit writes the value synchronously before finish.
		prefsHelper.prefs.edit().putBoolean("isScole", true).commit();
		activity.finish();
	}
}
