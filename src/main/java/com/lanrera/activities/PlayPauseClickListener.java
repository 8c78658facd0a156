/*
 * Play/pause button: pauses a playing player, otherwise resumes or starts playback when the
 * current surah's audio exists, and else either reports missing audio or hands off to
 * applyQariSelection.
 */
package com.lanrera.activities;

import android.util.Log;
import android.view.View;

import com.prosmartapps.quran.easy.translation.R;

class PlayPauseClickListener implements View.OnClickListener {
	final QuranDisplay display;

	PlayPauseClickListener(QuranDisplay quranDisplay) {
		display=quranDisplay;
	}

	@Override
	public void onClick(View v) {
		if (QuranDisplay.mediaPlayer.isPlaying()) {
			QuranDisplay.playbackPaused = true;
			QuranDisplay.mediaPlayer.pause();
			display.playPauseImage
					.setBackgroundResource(R.drawable.play);
		} else {
			if (MainActivity.hasAudioFiles(QuranDisplay.surahNumber - 1)) // Check if downloaded
			{
				display.playPauseImage
						.setBackgroundResource(R.drawable.pause);
				QuranDisplay.playbackPaused = false;
				// A stopped MediaPlayer cannot simply be started again, so after an ayah tap
				// playback goes through playCurrentAyah instead.
				if (display.audioStarting) {
					display.playCurrentAyah();
					display.audioStarting = false;
				} else QuranDisplay.mediaPlayer.start();
			} else {
				// With purchase status AlreadyPurchased or qari Sheikh_Sudais the audio is only
				// reported missing; any other case goes to the purchase path.
				if (("AlreadyPurchased".equals(display.getPurchaseValue("PurchaseStatus"))) | ("Sheikh_Sudais"
						.equals(QuranDisplay.qariName))) {
					display.showAudioMissingDialog();
				} else { // Launch the Qura Audios purchase flow:
					Log.d("QuranDisplay",
							"Launching purchase flow for Qura Audios.");

					display.applyQariSelection();
				}
			}

		}
	}
}
