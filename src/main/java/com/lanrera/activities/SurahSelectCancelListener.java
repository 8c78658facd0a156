/*
 * Copies the surah held in SurahPickerListener.selectedIndex into gotoSurah and shows that surah's
 * name.
 */
package com.lanrera.activities;

import android.content.DialogInterface;

class SurahSelectCancelListener implements DialogInterface.OnClickListener {
  final SurahPickerListener owner;

  SurahSelectCancelListener(SurahPickerListener owner) {
    this.owner = owner;
  }

  public void onClick(DialogInterface dialog, int which) {
    QuranDisplay.gotoSurah = owner.selectedIndex;

    // selectedIndex starts at 1, so surah 1 reads surahNames[0].
    owner.activity.surahNameText.setText(MainActivity.surahNames[owner.selectedIndex - 1]);
  }
}
