package com.lanrera.activities;

import android.content.DialogInterface;

import com.prosmartapps.quran.easy.translation.R;

class SavePageListener implements DialogInterface.OnClickListener {
  final SettingItemClickListener owner;

  SavePageListener(SettingItemClickListener owner) {
    this.owner = owner;
  }

  /**
   * Commits the pending translationSize into QuranDisplay.textColor and marks the reader for
   * refresh.
   */
  public void onClick(DialogInterface dialog, int which) {
    QuranDisplay.textColor = owner.activity.translationSize;
    QuranDisplay.refreshPending = true;

    SettingsAdapter settingsAdapter = new SettingsAdapter(owner.activity, owner.activity, R.layout.surah_activity,
        owner.activity.settingNames);
    owner.activity.menuList.setAdapter(settingsAdapter);
    // Returns to row 2, which shows translationSize.
    owner.activity.menuList.setSelection(2);
  }
}
