/*
 * Button handler that leaves the bookmark list unchanged; pressing it only lets the AlertDialog
 * close.
 */
package com.lanrera.activities;

import android.content.DialogInterface;

class KeepBookmarkListener implements DialogInterface.OnClickListener {
	final QuranDisplay display;

	KeepBookmarkListener(QuranDisplay quranDisplay) {
		display=quranDisplay;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Ignore
	}
}
