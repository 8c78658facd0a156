/*
 * Records the tapped row of the surah picker as a 1-based pendingSurah, row 0 being surah 1; it
 * takes effect only when OK is pressed.
 */
package com.lanrera.activities;

import android.content.DialogInterface;

class SurahChoiceChangedListener implements DialogInterface.OnClickListener {
	final SurahPickerClickListener parent;

	SurahChoiceChangedListener(SurahPickerClickListener surahPickerClickListener) {
		parent=surahPickerClickListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int item) {
		parent.pendingSurah = item + 1; // not confirmed.
	}
}
