/*
 * Handles the Ok button of the no-bookmarks alert. Its click runs no code, so the button only
 * closes the alert.
 */
package com.lanrera.activities;

import android.content.DialogInterface;

class BookmarkAlertListener implements DialogInterface.OnClickListener {
  final MenuClickListener owner;

  BookmarkAlertListener(MenuClickListener owner) {
    this.owner = owner;
  }

  public void onClick(DialogInterface dialog, int which) {

  }
}
