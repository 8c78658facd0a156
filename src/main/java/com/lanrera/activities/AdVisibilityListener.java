package com.lanrera.activities;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

class AdVisibilityListener extends AdListener
{
    final SettingActivity activity;
    private final AdView adView;
    
    @Override
    public void onAdFailedToLoad(int i)
    {
        // An ad that failed to load takes no space.
        adView.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded()
    {
        // A loaded ad shows again.
        adView.setVisibility(View.VISIBLE);
    }
    AdVisibilityListener(SettingActivity settingactivity, AdView adview)
    {
        super();
        activity = settingactivity;
        adView = adview;
    }
}
