/*
 * Confirms the translation picked in the settings list. If its file is missing under
 * translationPath, the download flow starts. Otherwise the name goes into QuranDisplay and the
 * list is rebuilt.
 */
package com.lanrera.activities;

import android.content.DialogInterface;

import com.prosmartapps.quran.easy.translation.R;

import java.io.File;

class ApplyTranslationListener implements DialogInterface.OnClickListener {
  final SettingItemClickListener owner;

  ApplyTranslationListener(SettingItemClickListener owner) {
    this.owner = owner;
  }

  public void onClick(DialogInterface dialog, int which) {
    // The path is translationPath, then the selected translation name, then the .jbk suffix.
    File sdCard = new File(
        SettingActivity.translationPath + owner.activity.translationNames[SettingActivity.selectedTranslationIndex]
            + ".jbk");

    // A missing file starts a download, except for the one name compared here, which needs no
    // file.
    if (!sdCard.exists()
        && !owner.activity.translationNames[SettingActivity.selectedTranslationIndex].equals("English-DrMohsin")) {
      owner.activity.prepareDownload();
    } else {
      QuranDisplay.refreshPending = true;
      QuranDisplay.translationName = owner.activity.translationNames[SettingActivity.selectedTranslationIndex];

      SettingsAdapter settingsAdapter = new SettingsAdapter(owner.activity, owner.activity, R.layout.surah_activity,
          owner.activity.settingNames);
      owner.activity.menuList.setAdapter(settingsAdapter);

    }
    // Runs on both branches and scrolls back to row 7, the translation row.
    owner.activity.menuList.setSelection(7);
  }
}
