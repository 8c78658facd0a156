/*
 * Applies the radio choice held in selectedRepeatOption to the static repeat state, sets the
 * repeat icon on or off, and dismisses the custom dialog.
 */
package com.lanrera.activities;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.prosmartapps.quran.easy.translation.R;

class RepeatConfirmClickListener implements View.OnClickListener {
	final QuranDisplay display;
	private final Dialog dialog;

	RepeatConfirmClickListener(QuranDisplay quranDisplay, Dialog dialog) {
		display=quranDisplay;
		this.dialog=dialog;
	}

	@Override
	public void onClick(View v) {
		// Set the repeat value
		display.repeatImage = (ImageView) display.findViewById(R.id.imgRepeat);
		// Clearing the image drawable leaves only the background resource visible as the icon.
		display.repeatImage.setImageDrawable(null);

		if (display.selectedRepeatOption == 0) {
			QuranDisplay.repeatMode = display.selectedRepeatOption;
			display.repeatImage.setBackgroundResource(R.drawable.repeat_off);
			QuranDisplay.repeatRemaining = 0;
			QuranDisplay.repeatCount = 0;
		} else {
			// Repeat needs the audio. Without it, repeat turns off as with option 0.
			if (MainActivity.hasAudioFiles(QuranDisplay.surahNumber - 1)) // Prevent repeat if
																			// not downloaded
			 {
				// repeatCount keeps the total while repeatRemaining is what
				// PlaybackCompletionListener counts down.
				QuranDisplay.repeatMode = display.selectedRepeatOption;
				display.repeatImage.setBackgroundResource(R.drawable.repeat_on);

				// Options 1 to 5 map to 2, 5, 10, 11 and 12; 12 makes PlaybackCompletionListener
				// reload the whole surah, while 11 counts down like the others.
				if (QuranDisplay.repeatMode == 1)
					QuranDisplay.repeatRemaining = QuranDisplay.repeatCount =  2;
				else if (QuranDisplay.repeatMode == 2)
					QuranDisplay.repeatRemaining = QuranDisplay.repeatCount = 5;
				else if (QuranDisplay.repeatMode == 3)
					QuranDisplay.repeatRemaining = QuranDisplay.repeatCount = 10;
				else if (QuranDisplay.repeatMode == 4)
					QuranDisplay.repeatRemaining = QuranDisplay.repeatCount = 11;
				else if (QuranDisplay.repeatMode == 5)
					QuranDisplay.repeatRemaining = QuranDisplay.repeatCount = 12;

			} else {
				Toast.makeText(
						display,
						"Repeat can not function if Surah audio is not downloaded",
						Toast.LENGTH_LONG).show();
				display.repeatImage.setBackgroundResource(R.drawable.repeat_off);
				QuranDisplay.repeatMode = 0;
				QuranDisplay.repeatRemaining = 0;
				QuranDisplay.repeatCount = 0;
			}

		}

		// The dialog is closed on every path, including the refused one.
		dialog.dismiss();
	}
}
