/*
 * Turns the Arabic color picked on the settings screen into the reader's setting, then redraws the
 * settings list positioned at the Arabic color row.
 */
package com.lanrera.activities;

import android.content.DialogInterface;

import com.prosmartapps.quran.easy.translation.R;

class SaveArabicColorListener implements DialogInterface.OnClickListener {
  final SettingItemClickListener owner;

  SaveArabicColorListener(SettingItemClickListener owner) {
    this.owner = owner;
  }

  /**
   * Commits the pending arabicColor into QuranDisplay.arabicColor and marks the reader for
   * refresh.
   */
  public void onClick(DialogInterface dialog, int which) {
    QuranDisplay.arabicColor = owner.activity.arabicColor;
    QuranDisplay.refreshPending = true;

    // The rebuilt adapter makes row 1 show the saved color's name, and setSelection(1) scrolls the
    // list back to that row.
    SettingsAdapter settingsAdapter = new SettingsAdapter(owner.activity, owner.activity, R.layout.surah_activity,
        owner.activity.settingNames);
    owner.activity.menuList.setAdapter(settingsAdapter);
    owner.activity.menuList.setSelection(1);
  }

}
