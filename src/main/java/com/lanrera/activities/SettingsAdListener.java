package com.lanrera.activities;

import com.google.android.gms.ads.AdListener;

/**
 * Each a() call asks the activity to load the next interstitial.
 */
class SettingsAdListener extends AdListener
{
    final SettingActivity activity;
    
    @Override
    public void a()
    {
        activity.loadInterstitialAd();
    }
    SettingsAdListener(SettingActivity settingactivity)
    {
        super();
        activity = settingactivity;
    }
}
