/*
 * Jumps to the surah and ayah chosen with the picker and seek bar by copying gotoSurah and
 * gotoAyah into the current position and relaunching QuranDisplay.
 */
package com.lanrera.activities;

import android.content.Intent;
import android.view.View;

import com.prosmartapps.quran.easy.translation.R;

class RestartSurahClickListener implements View.OnClickListener {
	final QuranDisplay display;

	RestartSurahClickListener(QuranDisplay quranDisplay) {
		display=quranDisplay;
	}

	@Override
	public void onClick(View v) {
		display.surahTexts.clear();
		display.translationTexts.clear();

		// Playback is stopped and the icon reset to pause before the relaunch.
		QuranDisplay.playbackPaused = false;
		display.playPauseImage.setBackgroundResource(R.drawable.pause);
		QuranDisplay.mediaPlayer.stop();
		QuranDisplay.surahNumber = QuranDisplay.gotoSurah;
		QuranDisplay.ayahNumber = QuranDisplay.gotoAyah;

		Intent intent = new Intent(display.getApplicationContext(),
				QuranDisplay.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		display.startActivity(intent);
	}
}
