/*
 * Turns the pending translation size, set by TranslationSizeSelectListener, into the reader's
 * setting and redraws the settings list at its row.
 */
package com.lanrera.activities;

import android.content.DialogInterface;

import com.prosmartapps.quran.easy.translation.R;

class SaveTranslationSizeListener implements DialogInterface.OnClickListener {
  final SettingItemClickListener owner;

  SaveTranslationSizeListener(SettingItemClickListener owner) {
    this.owner = owner;
  }

  /**
   * Commits the pending translationSize into QuranDisplay.translationSize and marks the reader for
   * refresh.
   */
  public void onClick(DialogInterface dialog, int which) {
    QuranDisplay.translationSize = owner.activity.translationSize;
    QuranDisplay.refreshPending = true;

    // The rebuilt adapter makes row 2 print the new size in brackets, so 18 reads [18], and
    // setSelection(2) keeps that row in view.
    SettingsAdapter settingsAdapter = new SettingsAdapter(owner.activity, owner.activity, R.layout.surah_activity,
        owner.activity.settingNames);
    owner.activity.menuList.setAdapter(settingsAdapter);
    owner.activity.menuList.setSelection(2);
  }
}
