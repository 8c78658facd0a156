/*
 * Stores the tapped list row, plus 1, in the parent's highlightIndex; row 0 becomes 1.
 */
package com.lanrera.activities;

import android.content.DialogInterface;

class SurahChoiceListener implements DialogInterface.OnClickListener {
	final SurahPickerListener parent;

	SurahChoiceListener(SurahPickerListener surahPickerListener) {
		parent=surahPickerListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int item) {
		parent.highlightIndex = item + 1;
	}
}
