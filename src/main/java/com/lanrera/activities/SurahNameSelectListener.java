package com.lanrera.activities;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

class SurahNameSelectListener implements AdapterView.OnItemClickListener {
	final QuranDisplay display;
	private final Dialog dialog;

	SurahNameSelectListener(QuranDisplay quranDisplay, Dialog dialog) {
		display=quranDisplay;
		this.dialog=dialog;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		display.hideSideMenus();
        // A label such as "Surah 2, Ayah 5" becomes "2:5", the form jumpToReference receives.
        display.translationLabel = display.bookmarkArray[position];
        display.translationLabel = display.translationLabel.replace(",", ":");
        display.translationLabel = display.translationLabel.replace(
				"Surah ", "");
        display.translationLabel = display.translationLabel.replace(
				" Ayah ", "");
		display.jumpToReference(display.translationLabel);
        dialog.dismiss();
	}
}
