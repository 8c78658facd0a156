/*
 * Cancel in the surah picker rolls gotoSurah and the surah label back to the last confirmed surah;
 * confirmedSurah 3 shows surahNames[2].
 */
package com.lanrera.activities;

import android.content.DialogInterface;

class SurahPickerCancelListener implements DialogInterface.OnClickListener {
	final SurahPickerClickListener parent;

	SurahPickerCancelListener(SurahPickerClickListener surahPickerClickListener) {
		parent=surahPickerClickListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int item) {
		QuranDisplay.gotoSurah = parent.confirmedSurah; // remember previous.
		parent.display.surahNameText.setText(parent.display.surahNames[parent.confirmedSurah - 1]);
	}
}
