/*
 * An empty common superclass for the dialog fragments; it adds nothing to the support
 * DialogFragment.
 */
package com.lin.dialog;

import android.support.v4.app.DialogFragment;

public abstract class BaseDialogFragment extends DialogFragment
{
}
