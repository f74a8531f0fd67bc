/*
 * Handles the negative button of the rating prompt: it closes the activity and leaves the rated
 * flag unset, so the prompt shows again on the next back press.
 */
package com.lin.activity;

import android.content.DialogInterface;

final class CancelClickListener	implements DialogInterface.OnClickListener
{
	private BaseScoreActivity	activity;
	CancelClickListener(BaseScoreActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		activity.finish();
	}
}
