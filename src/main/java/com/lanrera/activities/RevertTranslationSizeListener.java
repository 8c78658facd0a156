/*
 * Dialog button handler that discards the pending translation font size from the settings activity
 * and restores the committed QuranDisplay value.
 */
package com.lanrera.activities;

import android.content.DialogInterface;

import com.prosmartapps.quran.easy.translation.R;

class RevertTranslationSizeListener implements DialogInterface.OnClickListener {
  final SettingItemClickListener owner;

  RevertTranslationSizeListener(SettingItemClickListener owner) {
    this.owner = owner;
  }

  /**
   * Reloads translationSize from QuranDisplay.translationSize, dropping the unsaved pick, and rebuilds
   * the list so row 2 updates.
   */
  public void onClick(DialogInterface dialog, int which) {
    owner.activity.translationSize = QuranDisplay.translationSize;

    SettingsAdapter settingsAdapter = new SettingsAdapter(owner.activity, owner.activity, R.layout.surah_activity,
        owner.activity.settingNames);
    // Unlike SaveTranslationSizeListener, this leaves refreshPending alone and does not scroll
    // back to row 2, since QuranDisplay keeps its size.
    owner.activity.menuList.setAdapter(settingsAdapter);

  }
}
