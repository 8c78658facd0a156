/*
 * Opens the surah picker with gotoSurah highlighted; its choice, OK and Cancel listeners work
 * through pendingSurah and confirmedSurah, both 1-based.
 */
package com.lanrera.activities;

import android.app.AlertDialog;
import android.view.View;

class SurahPickerClickListener implements View.OnClickListener {
	final QuranDisplay display;
	int confirmedSurah;
	int pendingSurah;

	SurahPickerClickListener(QuranDisplay quranDisplay) {
		display=quranDisplay;
		confirmedSurah=0;
		pendingSurah=0;
	}

	@Override
	public void onClick(View view) {
		AlertDialog.Builder builder = new AlertDialog.Builder(display);
		builder.setTitle("Surah Names");

		int highlightIndex = 0;

		// gotoSurah 5 highlights row 4; a value outside 1 to the name count highlights row 0 and
		// leaves both fields as they were.
		for (int i = 1; i <= display.surahNames.length; i++)
			if (i == QuranDisplay.gotoSurah) {
				highlightIndex = i - 1;
				pendingSurah = confirmedSurah = i;
			}

		builder.setSingleChoiceItems(
				display.surahNames,
				highlightIndex,
				new SurahChoiceChangedListener(this));

		builder.setPositiveButton("OK",
				new SurahPickerOkListener(this));

		builder.setNegativeButton("Cancel",
				new SurahPickerCancelListener(this));

		builder.show();
	}
}
