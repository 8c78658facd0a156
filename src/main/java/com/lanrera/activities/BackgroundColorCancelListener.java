/*
 * Drops an unsaved background color by copying QuranDisplay.backgroundColor back into the settings
 * activity, then rebuilds the settings list.
 */
package com.lanrera.activities;

import android.content.DialogInterface;

import com.prosmartapps.quran.easy.translation.R;

class BackgroundColorCancelListener implements DialogInterface.OnClickListener {
  final SettingItemClickListener owner;

  BackgroundColorCancelListener(SettingItemClickListener owner) {
    this.owner = owner;
  }

  public void onClick(DialogInterface dialog, int which) {
    owner.activity.backgroundColor = QuranDisplay.backgroundColor;

    // A fresh adapter makes row 4 redraw its color name from the restored value.
    SettingsAdapter settingsAdapter = new SettingsAdapter(owner.activity, owner.activity, R.layout.surah_activity,
        owner.activity.settingNames);
    owner.activity.menuList.setAdapter(settingsAdapter);
  }
}
