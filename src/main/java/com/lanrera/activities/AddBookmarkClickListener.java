/*
 * Saves a bookmark for the long-pressed ayah with the typed note, rebuilds the ayah list so the
 * mark shows, scrolls to that ayah and closes the dialog.
 */
package com.lanrera.activities;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.prosmartapps.quran.easy.translation.R;

class AddBookmarkClickListener implements View.OnClickListener {
	final QuranDisplay display;
	private final EditText text;
	private final Dialog dialog;

	AddBookmarkClickListener(QuranDisplay quranDisplay, EditText text, Dialog dialog) {
		display=quranDisplay;
		this.text=text;
		this.dialog=dialog;
	}

	@Override
	public void onClick(View v) {
		if (display.bookmarkAyah == 0)
			display.bookmarkAyah = 1;

		// Stored as surah:ayah:note, the form BookmarkRemoveListener splits on colons; an ayah of
		// 0 was raised to 1 just above.
		display.addBookmark(QuranDisplay.surahNumber + ":"
				+ display.bookmarkAyah + ":"
				+ text.getText());
		display.surahAdapter = new SurahListAdapter(display, display,
				R.layout.surah_item, display.surahTexts);
		display.surahListView.setAdapter(display.surahAdapter);
		display.surahListView.setSelection(display.bookmarkAyah-1);
		dialog.dismiss();
	}
}
