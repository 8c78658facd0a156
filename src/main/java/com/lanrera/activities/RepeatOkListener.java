/*
 * OK handler for the repeat AlertDialog: turns the parent's selected index into repeatMode and
 * repeat counters, and updates the repeat icon.
 */
package com.lanrera.activities;

import android.content.DialogInterface;
import android.widget.ImageView;
import android.widget.Toast;

import com.prosmartapps.quran.easy.translation.R;

class RepeatOkListener implements DialogInterface.OnClickListener {
	final RepeatDialogClickListener parent;

	RepeatOkListener(RepeatDialogClickListener repeatDialogClickListener) {
		parent=repeatDialogClickListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int item) {

		// Set the repeat value
		parent.display.repeatImage = (ImageView) parent.display.findViewById(R.id.imgRepeat);
		parent.display.repeatImage.setImageDrawable(null);

		if (parent.selected == 0) {
			QuranDisplay.repeatMode = parent.selected;
			parent.display.repeatImage.setBackgroundResource(R.drawable.repeat_off);
			QuranDisplay.repeatRemaining = 0;
			QuranDisplay.repeatCount = 0;
		} else {
			// Any mode other than 0 needs the current surah's audio; surahNumber is 1-based, so
			// surah 1 is checked as index 0.
			if (MainActivity.hasAudioFiles(QuranDisplay.surahNumber - 1)) {
				QuranDisplay.repeatMode = parent.selected;
				parent.display.repeatImage
						.setBackgroundResource(R.drawable.repeat_on);
				// Counts: mode 1 gives 2, 2 gives 5, 3 gives 10, 4 gives 11, 5 gives 12;
				// repeatCount holds the total while repeatRemaining is counted down on each
				// completion.
				if (QuranDisplay.repeatMode == 1)
					QuranDisplay.repeatRemaining = QuranDisplay.repeatCount = 2;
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
						parent.display,
						"Repeat can not function if Surah audio is not downloaded",
						Toast.LENGTH_LONG).show();
				parent.display.repeatImage
						.setBackgroundResource(R.drawable.repeat_off);
			}

		}

	}
}
