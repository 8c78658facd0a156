/*
 * Decides what follows each finished playback from repeatRemaining: reload the same surah, advance
 * to the next surah, or replay the current ayah and count down.
 */
package com.lanrera.activities;

import android.content.Intent;
import android.media.MediaPlayer;
import android.util.Log;

class PlaybackCompletionListener implements
		MediaPlayer.OnCompletionListener {
	final QuranDisplay display;

	PlaybackCompletionListener(QuranDisplay quranDisplay) {
		display=quranDisplay;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		try {
			// 12 is the surah-unlimited value set by the repeat dialogs; it is never decremented,
			// so the same surah reloads from its start each time.
			if (QuranDisplay.repeatRemaining == 12) {
				QuranDisplay.ayahNumber = 0;
				display.surahTexts.clear();
				display.translationTexts.clear();
				QuranDisplay.stopPositionTimer();
				Intent intent = new Intent(display.getApplicationContext(), QuranDisplay.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				display.startActivity(intent);
			} else if (QuranDisplay.repeatRemaining == 0
					|| QuranDisplay.repeatRemaining <= 1) {
				// Surah 114 is the last, so at its end nothing restarts.
				if (QuranDisplay.surahNumber < 114) {
					QuranDisplay.surahNumber++;
					QuranDisplay.ayahNumber = 0;
					display.surahTexts.clear();
					display.translationTexts.clear();
					QuranDisplay.stopPositionTimer();
					Intent intent = new Intent(display.getApplicationContext(), QuranDisplay.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					display.startActivity(intent);
				}
			} else {
	            Log.v("player", "" + QuranDisplay.repeatRemaining);				
				// Example: 5 replays at 5, 4, 3 and 2 and reaches 1, so the fifth completion
				// advances to the next surah.
				QuranDisplay.repeatRemaining--;
				QuranDisplay.mediaPlayer.stop();
				display.playCurrentAyah();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
