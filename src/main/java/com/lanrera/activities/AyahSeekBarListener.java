/*
 * Maps the seek bar's 0-based progress to the 1-based target ayah and shows it; with max set to
 * ayah count minus 1, a 7-ayah surah gives progress 0 to 6 and Ayah 1 to 7.
 */
package com.lanrera.activities;

import android.widget.SeekBar;

class AyahSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final QuranDisplay display;

	AyahSeekBarListener(QuranDisplay quranDisplay) {
		display=quranDisplay;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		QuranDisplay.gotoAyah = progress + 1;
		display.ayahText.setText("Ayah " + QuranDisplay.gotoAyah);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

	}
}
