/*
 * Click handler that opens a single-choice dialog of MainActivity.surahNames with
 * QuranDisplay.gotoSurah pre-checked. It passes itself to the choice, OK and Cancel listeners so
 * they share selectedIndex and highlightIndex.
 */
package com.lanrera.activities;

import android.app.AlertDialog;
import android.view.View;

class SurahPickerListener implements View.OnClickListener 
{
	final MainActivity activity;
	int selectedIndex=0, highlightIndex=0;
	SurahPickerListener(MainActivity act) {
		activity = act;
		selectedIndex = 0;
		highlightIndex=0;
	} 

	@Override
	public void onClick(View v) {

		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("Surah Names");
		int selectItem = 0;
		// Surah numbers are 1-based and list positions 0-based, so surah 3 checks position 2. If
		// gotoSurah is out of range, position 0 is checked and both indexes keep their earlier
		// values.
		for (int i = 1; i <= MainActivity.surahNames.length; i++) 
		{
			if (i == QuranDisplay.gotoSurah)
			{
			    selectItem = i - 1;
				selectedIndex = i;
				highlightIndex = i;
			}
		}

		builder.setSingleChoiceItems(MainActivity.surahNames, selectItem,
				new SurahChoiceListener(this));

		builder.setPositiveButton("OK", new SurahSelectListener(this));

		builder.setNegativeButton("Cancel", new SurahSelectCancelListener(this));

		builder.show();
	}

	 
}
