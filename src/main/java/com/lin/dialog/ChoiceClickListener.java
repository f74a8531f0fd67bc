/*
 * Handles a tap in a ChoiceDialog list: it closes the dialog, then passes the tapped position to
 * the dialog's ChoiceListener.
 */
package com.lin.dialog;

import android.content.DialogInterface;

final class ChoiceClickListener implements DialogInterface.OnClickListener
{
	private ChoiceDialog dialog;
	
	ChoiceClickListener(ChoiceDialog dialog)
	{
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		// The parameter shadows the field: here dialog is the platform dialog, while this.dialog
		// is the fragment.
		dialog.dismiss();
		this.dialog.listener.select(which);
	}
}
