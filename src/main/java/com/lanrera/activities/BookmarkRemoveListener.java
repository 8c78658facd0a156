/*
 * Confirm handler that deletes bookmarks matching the current surah and the given ayah, saves the
 * list and rebuilds the ayah list scrolled back to that ayah.
 */
package com.lanrera.activities;

import android.content.DialogInterface;

import com.prosmartapps.quran.easy.translation.R;

class BookmarkRemoveListener implements DialogInterface.OnClickListener {
	final QuranDisplay display;
	private final int ayah;

	BookmarkRemoveListener(QuranDisplay quranDisplay, int ayah) {
		display=quranDisplay;
		this.ayah=ayah;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		int idx;
		for (idx = 0; idx < QuranDisplay.bookmarks.size(); idx++) {
			// Entries are surah:ayah:note; only the first two parts are compared, so a note
			// containing colons does not matter.
			String[] bmParts = ((String) QuranDisplay.bookmarks.get(idx)).split(":");
			if (Integer.parseInt(bmParts[0]) == QuranDisplay.surahNumber
					&& Integer.parseInt(bmParts[1]) == ayah) QuranDisplay.bookmarks.remove(idx);
		}

		QuranDisplay.saveBookmarks(display);
		display.surahAdapter = new SurahListAdapter(display, display, R.layout.surah_item, display.surahTexts);
		display.surahListView.setAdapter(display.surahAdapter);
		display.surahListView.setSelection(ayah-1);
	}
}
