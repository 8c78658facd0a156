/*
 * Opens the QuranDisplay reader at the surah and ayah chosen in the go-to controls, by first
 * copying gotoSurah and gotoAyah into the reader's position fields.
 */
package com.lanrera.activities;

import android.content.Intent;
import android.view.View;

class OpenReaderClickListener implements View.OnClickListener {
  final MainActivity owner;

  OpenReaderClickListener(MainActivity owner) {
    this.owner = owner;
  }

  public void onClick(View v) {
    QuranDisplay.surahNumber = QuranDisplay.gotoSurah;
    QuranDisplay.ayahNumber = QuranDisplay.gotoAyah;

    Intent openReadActivity = new Intent(owner.getApplicationContext(), QuranDisplay.class);
    openReadActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    owner.startActivity(openReadActivity);
  }
}
