/*
 * Opens the reader for the tapped surah with ayahNumber reset to 0, and remembers the surah in the
 * static MainActivity.lastSurahIndex.
 */
package com.lanrera.activities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class OpenSurahItemListener implements AdapterView.OnItemClickListener {
  final MainActivity owner;

  OpenSurahItemListener(MainActivity owner) {
    this.owner = owner;
  }

  public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {
    // List positions start at 0 and surah numbers at 1, so position 0 opens surah 1 and position
    // 113 opens surah 114.
    MainActivity.lastSurahIndex = position + 1;

    QuranDisplay.surahNumber = MainActivity.lastSurahIndex;
    QuranDisplay.ayahNumber = 0;

    Intent openReadActivity = new Intent(owner.getApplicationContext(), QuranDisplay.class);
    openReadActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    owner.startActivity(openReadActivity);
  }
}
