/*
 * Switches to the tapped surah: stops playback, clears the loaded texts and reloads the screen
 * state through restoreState from ayah 0.
 */
package com.lanrera.activities;

import android.view.View;
import android.widget.AdapterView;

import com.prosmartapps.quran.easy.translation.R;

class SurahItemClickListener implements AdapterView.OnItemClickListener {
	final QuranDisplay display;

	SurahItemClickListener(QuranDisplay quranDisplay) {
		display=quranDisplay;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {

		display.hideSideMenus();
		// The list runs in reverse order: row 0 is surah 114 and row 113 is surah 1.
		QuranDisplay.surahNumber = 114 - position;
		QuranDisplay.ayahNumber = 0;

		if (QuranDisplay.playbackPaused) {
			QuranDisplay.playbackPaused = false;
			display.playPauseImage
					.setBackgroundResource(R.drawable.pause);
		}

		QuranDisplay.mediaPlayer.stop();
		display.surahTexts.clear();
		display.translationTexts.clear();
		display.restoreState();

	}
}
