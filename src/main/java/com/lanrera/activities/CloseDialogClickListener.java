/*
 * Closes the given dialog with dismiss when the attached view is tapped, so no cancel listener on
 * it runs.
 */
package com.lanrera.activities;

import android.app.Dialog;
import android.view.View;

class CloseDialogClickListener implements View.OnClickListener {
	final QuranDisplay display;
	private final Dialog dialog;

	CloseDialogClickListener(QuranDisplay quranDisplay, Dialog dialog) {
		display=quranDisplay;
		this.dialog=dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
