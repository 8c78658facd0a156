/*
 * Tap handler that delegates to the display's showRepeatDialog and keeps no state of its own.
 */
package com.lanrera.activities;

import android.view.View;

class ShowRepeatDialogListener implements View.OnClickListener {
	final QuranDisplay display;

	ShowRepeatDialogListener(QuranDisplay quranDisplay) {
		display=quranDisplay;
	}

	@Override
	public void onClick(View v) {
		display.showRepeatDialog();
	}
}
