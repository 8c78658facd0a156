/*
 * Dispatches taps on the main screen's icons by view id. The go-to icon reopens managed dialog 1,
 * and the bookmark icon shows either an alert or the bookmark list.
 */
package com.lanrera.activities;

import android.app.AlertDialog;
import android.view.View;

import com.prosmartapps.quran.easy.translation.R;

class MenuClickListener implements View.OnClickListener {
  final MainActivity owner;

  MenuClickListener(MainActivity owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.imgGoto:
        // Removing first makes onCreateDialog build dialog 1 again instead of reusing the cached
        // instance.
        owner.removeDialog(1);
        owner.showDialog(1);
        break;
      case R.id.imgBookmark123: {
        // With no bookmarks, an alert explains how to add one rather than opening an empty list.
        if (QuranDisplay.bookmarks.isEmpty()) {
          AlertDialog.Builder bookmarkAlert = new AlertDialog.Builder(owner);
          bookmarkAlert.setTitle("Bookmarks");
          bookmarkAlert.setMessage("No Bookmarks made yet. Long press any Ayah to bookmark it.");
          bookmarkAlert.setPositiveButton("Ok", new BookmarkAlertListener(this));
          bookmarkAlert.show();
        } else {
          owner.buildBookmarkList();
        }
        break;
      }
    }
  }

}
