/*
 * Closes the given dialog with cancel, which, unlike dismiss, also runs any OnCancelListener set
 * on it.
 */
package com.lanrera.activities;

import android.app.Dialog;
import android.view.View;

class DialogCancelClickListener implements View.OnClickListener {
	final QuranDisplay display;
	private final Dialog dialog;

	DialogCancelClickListener(QuranDisplay quranDisplay, Dialog dialog) {
		display=quranDisplay;
		this.dialog=dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.cancel();
	}
}
