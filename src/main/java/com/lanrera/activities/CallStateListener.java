/*
 * Pauses and resumes the shared player around phone calls, keeping the play/pause icon and
 * playbackPaused in step.
 */
package com.lanrera.activities;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.prosmartapps.quran.easy.translation.R;

class CallStateListener extends PhoneStateListener {
	final QuranDisplay display;

	CallStateListener(QuranDisplay quranDisplay) {
		display=quranDisplay;
	}

	@Override
	public void onCallStateChanged(int state, String incomingNumber) {
		// Ringing pauses playback and sets pausedByCall, which marks playback to resume when
		// the call ends.
		if (state == TelephonyManager.CALL_STATE_RINGING) {
			// A ring while already paused or stopped leaves pausedByCall false, so idle later does
			// not start playback the user had halted.
			if (QuranDisplay.mediaPlayer != null
					&& QuranDisplay.mediaPlayer.isPlaying()) {
				QuranDisplay.playbackPaused = true;
				QuranDisplay.mediaPlayer.pause();
				display.playPauseImage
						.setBackgroundResource(R.drawable.play);
				QuranDisplay.pausedByCall = true;
			}
		} else if (state == TelephonyManager.CALL_STATE_IDLE)
		// IF IDLE
		{
			// Only a ring-triggered pause is undone here: ring, answer and hang up pass ringing,
			// off-hook and idle and resume playback, while an outgoing call pauses at off-hook and
			// stays paused.
			if (MainActivity.hasAudioFiles(QuranDisplay.surahNumber - 1)) {
				if (QuranDisplay.pausedByCall) {
					QuranDisplay.pausedByCall = false;
					display.playPauseImage
							.setBackgroundResource(R.drawable.pause);
					QuranDisplay.playbackPaused = false;
					// audioStarting means an ayah tap stopped the player, so playback restarts
					// through playCurrentAyah instead of start.
					if (display.audioStarting) {
						display.playCurrentAyah();
						display.audioStarting = false;
					} else
						QuranDisplay.mediaPlayer.start();
				}
			}
		} else if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
			// Off-hook pauses too but leaves pausedByCall untouched.
			if (QuranDisplay.mediaPlayer != null
					&& QuranDisplay.mediaPlayer.isPlaying()) {
				QuranDisplay.playbackPaused = true;
				QuranDisplay.mediaPlayer.pause();
				display.playPauseImage
						.setBackgroundResource(R.drawable.play);
			}
		}

		super.onCallStateChanged(state, incomingNumber);
	}
}
