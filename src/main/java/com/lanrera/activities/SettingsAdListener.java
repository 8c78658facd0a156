package com.lanrera.activities;

import com.google.android.gms.ads.AdListener;

/**
 * Each closed interstitial asks the activity to load the next one.
 */
class SettingsAdListener extends AdListener
{
    final SettingActivity activity;
    
    @Override
    public void onAdClosed()
    {
        activity.loadInterstitialAd();
    }
    SettingsAdListener(SettingActivity settingactivity)
    {
        super();
        activity = settingactivity;
    }
}
