/*
 * Handles a tap on a bookmark row shown from QuranDisplay: hides the side menus, reduces the
 * bookmarkArray label at that position to a reference in bookmarkReference, jumps the reader to it
 * and dismisses the dialog.
 */
package com.lanrera.activities;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

class BookmarkJumpListener implements AdapterView.OnItemClickListener {
	final QuranDisplay display;
	private final Dialog dialog;

	BookmarkJumpListener(QuranDisplay quranDisplay, Dialog dialog) {
		display=quranDisplay;
		this.dialog=dialog;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		display.hideSideMenus();
        // A label such as "Surah 2, Ayah 5" becomes "2:5", the form jumpToReference receives.
        display.bookmarkReference = display.bookmarkArray[position];
        // Step by step, "Surah 2, Ayah 5" becomes "Surah 2: Ayah 5", then "2: Ayah 5", then "2:5".
        display.bookmarkReference = display.bookmarkReference.replace(",", ":");
        display.bookmarkReference = display.bookmarkReference.replace(
				"Surah ", "");
        display.bookmarkReference = display.bookmarkReference.replace(
				" Ayah ", "");
		display.jumpToReference(display.bookmarkReference);
        dialog.dismiss();
	}
}
