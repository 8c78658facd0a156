package com.lanrera.activities;

import android.content.DialogInterface;

import com.prosmartapps.quran.easy.translation.R;

class RevertPageListener implements DialogInterface.OnClickListener {
  final SettingItemClickListener owner;

  RevertPageListener(SettingItemClickListener owner) {
    this.owner = owner;
  }

  /**
   * Reloads translationSize from QuranDisplay.textColor, dropping the unsaved pick, and rebuilds
   * the list so row 2 updates.
   */
  public void onClick(DialogInterface dialog, int which) {
    owner.activity.translationSize = QuranDisplay.textColor;

    SettingsAdapter settingsAdapter = new SettingsAdapter(owner.activity, owner.activity, R.layout.surah_activity,
        owner.activity.settingNames);
    owner.activity.menuList.setAdapter(settingsAdapter);

  }
}
