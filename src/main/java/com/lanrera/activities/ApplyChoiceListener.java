package com.lanrera.activities;

import android.content.DialogInterface;

import com.prosmartapps.quran.easy.translation.R;

class ApplyChoiceListener implements DialogInterface.OnClickListener {
  final SettingItemClickListener owner;

  ApplyChoiceListener(SettingItemClickListener owner) {
    this.owner = owner;
  }

  /**
   * Copies the pending choice into QuranDisplay.translationIndex. The adapter shows 0 as both, 1 as
   * Arabic only, and 2 as translation only.
   */
  public void onClick(DialogInterface dialog, int which) {
    QuranDisplay.refreshPending = true;
    QuranDisplay.translationIndex = owner.activity.translationIndex;

    SettingsAdapter settingsAdapter = new SettingsAdapter(owner.activity, owner.activity, R.layout.surah_activity,
        owner.activity.settingNames);
    owner.activity.menuList.setAdapter(settingsAdapter);
    // Keeps row 8 in view.
    owner.activity.menuList.setSelection(8);
  }
}
