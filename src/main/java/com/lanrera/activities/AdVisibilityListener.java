package com.lanrera.activities;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

class AdVisibilityListener extends AdListener
{
    final SettingActivity activity;
    private final AdView adView;
    
    @Override
    public void onAdFailedToLoad(int i)
    {
        // 8 is View.GONE, so an ad that failed to load takes no space.
        adView.setVisibility(8);
    }

    @Override
    public void b()
    {
        // 0 is View.VISIBLE, which makes the ad show again on b().
        adView.setVisibility(0);
    }
    AdVisibilityListener(SettingActivity settingactivity, AdView adview)
    {
        super();
        activity = settingactivity;
        adView = adview;
    }
}
