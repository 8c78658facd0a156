/*
 * Final step of the ayah color dialog. It also shows an interstitial ad when one is ready.
 */
package com.lanrera.activities;

import android.content.DialogInterface;

import com.prosmartapps.quran.easy.translation.R;

class SaveAyahColorListener implements DialogInterface.OnClickListener {
  final SettingItemClickListener owner;

  SaveAyahColorListener(SettingItemClickListener owner) {
    this.owner = owner;
  }

  /**
   * Commits the pending ayahColor into QuranDisplay.ayahColor and flags the reader for refresh.
   */
  public void onClick(DialogInterface dialog, int which) {
    QuranDisplay.ayahColor = owner.activity.ayahColor;
    QuranDisplay.refreshPending = true;

    // The rebuilt adapter refreshes row 5's color name, and setSelection(5) scrolls to it.
    SettingsAdapter settingsAdapter = new SettingsAdapter(owner.activity, owner.activity, R.layout.surah_activity,
        owner.activity.settingNames);
    owner.activity.menuList.setAdapter(settingsAdapter);
    owner.activity.menuList.setSelection(5);
    // The ad appears only if it has already loaded. Otherwise the save ends without an ad, and
    // this code requests none.
    if (owner.activity.interstitialAd.isLoaded()) {
      owner.activity.interstitialAd.show();
    }
  }

}
