/*
 * Turns the bookmark color picked on the settings screen into the reader's setting, then redraws
 * the settings list at the bookmark color row.
 */
package com.lanrera.activities;

import android.content.DialogInterface;

import com.prosmartapps.quran.easy.translation.R;

class SaveBookmarkColorListener implements DialogInterface.OnClickListener {
  final SettingItemClickListener owner;

  SaveBookmarkColorListener(SettingItemClickListener owner) {
    this.owner = owner;
  }

  /**
   * Commits the pending bookmarkColor into QuranDisplay.bookmarkColor and marks the reader for
   * refresh.
   */
  public void onClick(DialogInterface dialog, int which) {
    QuranDisplay.bookmarkColor = owner.activity.bookmarkColor;
    QuranDisplay.refreshPending = true;

    // A new adapter is needed because getView reads bookmarkColor when drawing. setSelection(6)
    // then brings row 6 back into view.
    SettingsAdapter settingsAdapter = new SettingsAdapter(owner.activity, owner.activity, R.layout.surah_activity,
        owner.activity.settingNames);
    owner.activity.menuList.setAdapter(settingsAdapter);
    owner.activity.menuList.setSelection(6);
  }
}
