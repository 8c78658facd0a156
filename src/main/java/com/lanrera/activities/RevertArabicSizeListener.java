/*
 * Dialog button handler that throws away the pending Arabic font size chosen in the settings
 * activity and shows the committed one again.
 */
package com.lanrera.activities;

import android.content.DialogInterface;

import com.prosmartapps.quran.easy.translation.R;

class RevertArabicSizeListener implements DialogInterface.OnClickListener {
  final SettingItemClickListener owner;

  RevertArabicSizeListener(SettingItemClickListener owner) {
    this.owner = owner;
  }

  /**
   * Drops the unsaved arabicSize by reloading QuranDisplay.arabicFontSize; rebuilding the adapter
   * redraws row 0.
   */
  public void onClick(DialogInterface dialog, int which) {
    // refreshPending is not set, because the committed size in QuranDisplay is left as it was.
    owner.activity.arabicSize = QuranDisplay.arabicFontSize;
    SettingsAdapter settingsAdapter = new SettingsAdapter(owner.activity, owner.activity, R.layout.surah_activity,
        owner.activity.settingNames);
    owner.activity.menuList.setAdapter(settingsAdapter);

  }
}
