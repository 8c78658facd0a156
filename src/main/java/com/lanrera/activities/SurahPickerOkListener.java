/*
 * Confirms the picked surah as gotoSurah, shows its name and resets the ayah seek bar to that
 * surah's range at ayah 1.
 */
package com.lanrera.activities;

import android.content.DialogInterface;

class SurahPickerOkListener implements DialogInterface.OnClickListener {
	final SurahPickerClickListener parent;

	SurahPickerOkListener(SurahPickerClickListener surahPickerClickListener) {
		parent=surahPickerClickListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int item) {
		parent.confirmedSurah = parent.pendingSurah; // confirmed.
		QuranDisplay.gotoSurah = parent.confirmedSurah;
		parent.display.surahNameText.setText(parent.display.surahNames[parent.confirmedSurah - 1]);
		// Max is count minus 1 because progress is 0-based; a 7-ayah surah gets 0 to 6.
		parent.display.ayahSeekBar.setMax(parent.display.surahAyahCount(QuranDisplay.gotoSurah) - 1);
		QuranDisplay.gotoAyah = 1;
		parent.display.ayahSeekBar.setProgress(QuranDisplay.gotoAyah - 1);
	}
}
