package com.lanrera.activities;

import android.content.DialogInterface;

import com.prosmartapps.quran.easy.translation.R;

class RevertArabicColorListener implements DialogInterface.OnClickListener {
  final SettingItemClickListener owner;

  RevertArabicColorListener(SettingItemClickListener owner) {
    this.owner = owner;
  }

  /**
   * Reloads arabicColor from QuranDisplay.arabicColor, dropping the unsaved pick, and
   * rebuilds the list so row 1 updates.
   */
  public void onClick(DialogInterface dialog, int which) {
    owner.activity.arabicColor = QuranDisplay.arabicColor;

    SettingsAdapter settingsAdapter = new SettingsAdapter(owner.activity, owner.activity, R.layout.surah_activity,
        owner.activity.settingNames);
    owner.activity.menuList.setAdapter(settingsAdapter);
  }
}
