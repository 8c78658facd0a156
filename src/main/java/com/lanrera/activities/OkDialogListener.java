/*
 * Ok button for the empty-bookmarks notice from BookmarksClickListener; it does nothing, so
 * pressing it simply closes the dialog.
 */
package com.lanrera.activities;

import android.content.DialogInterface;

class OkDialogListener implements DialogInterface.OnClickListener {
	final BookmarksClickListener parent;

	OkDialogListener(BookmarksClickListener bookmarksClickListener) {
		parent=bookmarksClickListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int item) {
		// ignore
	}
}
