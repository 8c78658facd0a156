package com.lanrera.activities;

import android.content.DialogInterface;

import com.prosmartapps.quran.easy.translation.R;

class RevertAyahColorListener implements DialogInterface.OnClickListener {
  final SettingItemClickListener owner;

  RevertAyahColorListener(SettingItemClickListener owner) {
    this.owner = owner;
  }

  /**
   * Drops the unsaved pick by reloading ayahColor from QuranDisplay.ayahColor, then rebuilds the
   * list so row 5 shows it.
   */
  public void onClick(DialogInterface dialog, int which) {
    owner.activity.ayahColor = QuranDisplay.ayahColor;

    SettingsAdapter settingsAdapter = new SettingsAdapter(owner.activity, owner.activity, R.layout.surah_activity,
        owner.activity.settingNames);
    owner.activity.menuList.setAdapter(settingsAdapter);
  }
}
