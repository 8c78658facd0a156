/*
 * Dialog button handler that discards the pending bookmark color picked in the settings activity
 * and shows the committed one again.
 */
package com.lanrera.activities;

import android.content.DialogInterface;

import com.prosmartapps.quran.easy.translation.R;

class RevertBookmarkColorListener implements DialogInterface.OnClickListener {
  final SettingItemClickListener owner;

  RevertBookmarkColorListener(SettingItemClickListener owner) {
    this.owner = owner;
  }

  /**
   * Restores bookmarkColor from QuranDisplay.bookmarkColor, dropping the unsaved pick; rebuilding the
   * adapter updates row 6.
   */
  public void onClick(DialogInterface dialog, int which) {
    owner.activity.bookmarkColor = QuranDisplay.bookmarkColor;

    SettingsAdapter settingsAdapter = new SettingsAdapter(owner.activity, owner.activity, R.layout.surah_activity,
        owner.activity.settingNames);
    // Unlike SaveBookmarkColorListener, this neither sets refreshPending nor scrolls to row 6,
    // since nothing committed changes.
    owner.activity.menuList.setAdapter(settingsAdapter);

  }
}
