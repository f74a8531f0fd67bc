/*
 * A single-choice list dialog fragment. Its labels come from a text array resource loaded in the
 * constructor, selected marks the checked position, and a tap goes through ChoiceClickListener to
 * listener. Its state is set through a constructor with arguments, which the ValidFragment lint
 * suppression permits.
 */
package com.lin.dialog;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

@SuppressLint("ValidFragment")
public final class ChoiceDialog extends BaseDialogFragment
{
	private CharSequence[] items;
	private int selected;
	private int titleRes;
	ChoiceListener listener;
	
	public ChoiceDialog(Context context, int itemId, int selected, int titleRes, ChoiceListener listener)
	{
		this.items = context.getResources().getTextArray(itemId);
		this.selected = selected;
		this.titleRes = titleRes;
		this.listener = listener;
	}
	
	/**
	 * Takes effect the next time onCreateDialog runs.
	 */
	public final void setSelected(int selected)
	{
		this.selected = selected;
	}
	@Override
	public final Dialog onCreateDialog(Bundle savedInstanceState)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(this.titleRes);
		// selected is a position in items, and the builder checks that row.
		builder.setSingleChoiceItems(items, selected, new ChoiceClickListener(this));
		return builder.create();
	}
	
}
