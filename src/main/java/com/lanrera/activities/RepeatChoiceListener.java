/*
 * Stores the tapped repeat option index in the parent dialog's selected field; RepeatOkListener
 * applies it only when OK is pressed.
 */
package com.lanrera.activities;

import android.content.DialogInterface;

class RepeatChoiceListener implements DialogInterface.OnClickListener {
	final RepeatDialogClickListener parent;

	RepeatChoiceListener(RepeatDialogClickListener repeatDialogClickListener) {
		parent=repeatDialogClickListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int item) {
		parent.selected = item;
	}
}
