/*
 * Dialog handler that stops any playing or paused audio, records the current surah in
 * MainActivity.selectedSurah and returns to MainActivity, finishing this screen.
 */
package com.lanrera.activities;

import android.content.DialogInterface;
import android.content.Intent;

import com.prosmartapps.quran.easy.translation.R;

class ExitToMainListener implements DialogInterface.OnClickListener {
	final QuranDisplay display;

	ExitToMainListener(QuranDisplay quranDisplay) {
		display=quranDisplay;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Stop playback, if any, and return to Main Activity
		if (QuranDisplay.mediaPlayer.isPlaying()
				|| QuranDisplay.playbackPaused) {
			QuranDisplay.playbackPaused = false;
			display.playPauseImage
					.setBackgroundResource(R.drawable.pause);
			// The position timer is stopped along with the player.
			QuranDisplay.mediaPlayer.stop();
			QuranDisplay.stopPositionTimer();
		}

		MainActivity.selectedSurah = QuranDisplay.surahNumber;
		Intent intent = new Intent(display.getApplicationContext(),
				MainActivity.class);
		// CLEAR_TOP reuses an existing MainActivity in the task and closes the screens above it.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		display.startActivity(intent);
		display.finish();

	}
}
