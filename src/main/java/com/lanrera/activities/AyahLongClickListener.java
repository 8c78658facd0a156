/*
 * A long press on an ayah row records it as the bookmark target, then asks to remove its bookmark
 * if one exists or else shows managed dialog 0.
 */
package com.lanrera.activities;

import android.view.View;
import android.widget.AdapterView;

class AyahLongClickListener implements AdapterView.OnItemLongClickListener {
	final QuranDisplay display;

	AyahLongClickListener(QuranDisplay quranDisplay) {
		display=quranDisplay;
	}

	@Override
	public boolean onItemLongClick(AdapterView parent, View view,
			int position, long id) {

		display.bookmarkAyah = position + 1;
		display.longClickPending = true;

		if (display.isBookmarked(display.bookmarkAyah))
			display.confirmBookmarkDelete(display.bookmarkAyah);
		else {
			// removeDialog discards the cached dialog so showDialog builds it anew.
			display.removeDialog(0);
			display.showDialog(0);
		}
		// Returning false lets the normal click fire too, and that handler resets longClickPending.
		return false;

	}
}
