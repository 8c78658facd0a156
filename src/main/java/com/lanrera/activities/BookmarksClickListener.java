/*
 * Opens the bookmark list via prepareBookmarkArray, or, when none exist, a dialog telling the user
 * to long press an ayah; its Ok button does nothing beyond closing.
 */
package com.lanrera.activities;

import android.app.AlertDialog;
import android.view.View;

class BookmarksClickListener implements View.OnClickListener {
	final QuranDisplay display;

	BookmarksClickListener(QuranDisplay quranDisplay) {
		display=quranDisplay;
	}

	@Override
	public void onClick(View v) {
		if (QuranDisplay.bookmarks.isEmpty()) {
			AlertDialog.Builder builder = new AlertDialog.Builder(display);
			builder.setTitle("Bookmarks");
			builder.setMessage("No Bookmarks made yet. Long press any Ayah to bookmark it.");
			builder.setPositiveButton("Ok", new OkDialogListener(this));
			builder.show();
		} else
			display.prepareBookmarkArray();
	}
}
