/*
 * Handles a tap on a bookmark dialog row: reduces the label at that position in bookmarkItems to a
 * reference held in bookmarkReference, opens it, then dismisses the dialog.
 */
package com.lanrera.activities;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

class BookmarkItemClickListener implements AdapterView.OnItemClickListener {
  final MainActivity owner;
  private final Dialog dialog;

  BookmarkItemClickListener(MainActivity owner, Dialog dialog) {
    this.owner = owner;
    this.dialog = dialog;
  }

  /**
   * Turns a label such as "Surah 2, Ayah 5" into "2:5" for openSurahAyah.
   */
  public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {
    owner.bookmarkReference = owner.bookmarkItems[position];
    // For the example above the label is now "Surah 2: Ayah 5", and "2: Ayah 5" after the next
    // step.
    owner.bookmarkReference = owner.bookmarkReference.replace(",", ":");
    owner.bookmarkReference = owner.bookmarkReference.replace("Surah ", "");
    owner.bookmarkReference = owner.bookmarkReference.replace(" Ayah ", "");

    owner.openSurahAyah(owner.bookmarkReference);
    dialog.dismiss();
  }
}
