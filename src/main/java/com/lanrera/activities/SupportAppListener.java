/*
 * Answers the support option with an ad. A loaded rewarded video is shown first, otherwise a
 * loaded interstitial.
 */
package com.lanrera.activities;

import android.content.DialogInterface;

import com.lanrera.util.ToastHelper;
import com.prosmartapps.quran.easy.translation.R;

class SupportAppListener implements DialogInterface.OnClickListener {
  final SettingActivity settingsActivity;

  SupportAppListener(SettingActivity settingsActivity) {
    this.settingsActivity = settingsActivity;
  }

  public void onClick(DialogInterface dialog, int which) {
    if (settingsActivity.rewardedVideoAd.isLoaded()) {
      settingsActivity.rewardedVideoAd.show();
    } else if (settingsActivity.interstitialAd.isLoaded()) {
      settingsActivity.interstitialAd.show();
    } else {
      // With neither ad ready, it starts loading a rewarded ad for a later tap and thanks the user
      // with a toast.
      settingsActivity.loadRewardedAd();
      ToastHelper.show(settingsActivity,
          "Thank You Using " + settingsActivity.getResources().getString(R.string.app_name));
    }

  }
}
