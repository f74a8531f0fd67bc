/*
 * The callback that receives the position chosen in a ChoiceDialog.
 */
package com.lin.dialog;

public interface ChoiceListener
{
	public void select(int selectedId);
}
