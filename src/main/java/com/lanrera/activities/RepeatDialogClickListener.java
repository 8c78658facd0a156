/*
 * Builds the repeat AlertDialog: it preselects the current repeatMode, RepeatChoiceListener
 * records taps in selected and RepeatOkListener applies them.
 */
package com.lanrera.activities;

import android.app.AlertDialog;
import android.view.View;

class RepeatDialogClickListener implements View.OnClickListener {
	final QuranDisplay display;
	/**
	 * Option index, 0 to 5, matching the repeatMode values.
	 */
	int selected;
	String[] options;

	RepeatDialogClickListener(QuranDisplay quranDisplay) {
		display=quranDisplay;
		selected=0;
		options=new String[] { "No Repeat",
				"Repeat each Ayah 2 times",
				"Repeat each Ayah 5 times",
				"Repeat each Ayah 10 times",
				"Repeat Ayah unlimited times",
				"Repeat Surah unlimited times" };
	}

	@Override
	public void onClick(View v) {
		// Prompt for the repeat mode

		AlertDialog.Builder builder = new AlertDialog.Builder(display);
		builder.setTitle("Repeat Ayah/Surah");

		int highlightIndex = 0;

		// Seeding selected from repeatMode means OK without a tap keeps the current mode; a
		// repeatMode outside 0 to 5 highlights row 0 but leaves selected unchanged.
		for (int i = 0; i < options.length; i++)
			if (i == QuranDisplay.repeatMode) {
				highlightIndex = selected = i;
			}

		builder.setSingleChoiceItems(
				options,
				highlightIndex,
				new RepeatChoiceListener(this));

		builder.setPositiveButton("OK", new RepeatOkListener(this));
		builder.setNegativeButton("Cancel", new CancelDialogListener(this));

		builder.show();
	}
}
