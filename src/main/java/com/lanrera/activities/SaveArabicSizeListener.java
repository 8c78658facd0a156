/*
 * Saves the pending Arabic font size into QuranDisplay.arabicFontSize and sets refreshPending. It
 * then rebuilds the settings list so row 0 shows the new size.
 */
package com.lanrera.activities;

import android.content.DialogInterface;

import com.prosmartapps.quran.easy.translation.R;

class SaveArabicSizeListener implements DialogInterface.OnClickListener {
  final SettingItemClickListener owner;

  SaveArabicSizeListener(SettingItemClickListener owner) {
    this.owner = owner;
  }

  public void onClick(DialogInterface dialog, int which) {
    QuranDisplay.arabicFontSize = owner.activity.arabicSize;
    QuranDisplay.refreshPending = true;

    // Unlike the color savers, no setSelection follows, so this code does not choose where the
    // rebuilt list is scrolled.
    SettingsAdapter settingsAdapter = new SettingsAdapter(owner.activity, owner.activity, R.layout.surah_activity,
        owner.activity.settingNames);
    owner.activity.menuList.setAdapter(settingsAdapter);
  }
}
