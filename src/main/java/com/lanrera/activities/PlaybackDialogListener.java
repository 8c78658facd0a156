/*
 * Handles the three playback choices of a QuranDisplay dialog by position: 0 downloads the current
 * surah's audio, 1 starts a download of missing surah audio, and 2 pauses playback. Choices 0 and
 * 1 show the pause image, and choice 2 shows the play image. These choices work through the
 * display's static fields, which the download code reads.
 */
package com.lanrera.activities;

import android.content.DialogInterface;

import com.prosmartapps.quran.easy.translation.R;

class PlaybackDialogListener implements DialogInterface.OnClickListener 
{
	final QuranDisplay display;

	PlaybackDialogListener(QuranDisplay display) {
		this.display = display;
	} 
	
	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
		if (which == 0) {
			display.playPauseImage.setBackgroundResource(R.drawable.pause);
			// A single-surah download is marked as not part of a bulk download before it starts.
			QuranDisplay.downloadingAll = false;
			display.downloadCurrentSurahAudio();
		} else if (which == 1) {
			display.playPauseImage.setBackgroundResource(R.drawable.pause);

			// The shared list is emptied first so the display's scan fills it from scratch, and
			// the bulk download starts only if that scan added at least one entry.
			QuranDisplay.missingSurahs.clear();
			display.findMissingSurahAudio();
			if (QuranDisplay.missingSurahs.size() > 0) {
				QuranDisplay.downloadingAll = true;
				QuranDisplay.missingSurahIndex = 1;
				display.downloadSurahAudio();
			}

		} else if (which == 2) {
			QuranDisplay.playbackPaused = true;
			display.playPauseImage.setBackgroundResource(R.drawable.play);
		}
	}
}
