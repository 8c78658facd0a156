package com.lanrera.activities;

import android.view.View;

class ShowSettingsClickListener implements View.OnClickListener {
	final QuranDisplay display;

	ShowSettingsClickListener(QuranDisplay quranDisplay) {
		display=quranDisplay;
	}

	@Override
	public void onClick(View v) {
		// Opens the repeat dialog; no other settings are shown from here.
		display.showRepeatDialog();
	}
}
