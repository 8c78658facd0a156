/*
 * Cancel button handler for the repeat dialog; it changes no state, and the AlertDialog closes
 * itself after the click.
 */
package com.lanrera.activities;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
	final RepeatDialogClickListener parent;

	CancelDialogListener(RepeatDialogClickListener repeatDialogClickListener) {
		parent=repeatDialogClickListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// ignore
	}
}
