/*
 * Resets the reader's display settings to fixed defaults once the user confirms. The defaults go
 * into the static QuranDisplay fields first and are then copied into the settings activity's
 * pending fields, so both agree. It then flags a refresh and rebuilds the settings list. Last, it
 * shows a loaded rewarded ad, or else a loaded interstitial. Only when neither is ready does it
 * request a rewarded ad and show the success toast. translationIndex and screenTimeOut are not
 * touched.
 */
package com.lanrera.activities;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.WindowManager;

import com.lanrera.util.ToastHelper;
import com.prosmartapps.quran.easy.translation.R;

class RestoreDefaultsConfirmListener implements android.content.DialogInterface.OnClickListener
{
    final RestoreSettingsClickListener owner;

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        QuranDisplay.arabicFontSize = 30;
        QuranDisplay.arabicColor = 0xff000000;
        QuranDisplay.translationSize = 16;
        QuranDisplay.translationColor = Color.argb(255, 0, 0, 128);
        // -1 is 0xFFFFFFFF, opaque white.
        QuranDisplay.backgroundColor = -1;
        QuranDisplay.ayahColor = Color.YELLOW;
        QuranDisplay.bookmarkColor = Color.argb(255, 0, 255, 255);
        QuranDisplay.qariName = "Sheikh_Sudais";
        QuranDisplay.translationName = "English-DrMohsin";
        QuranDisplay.windowFlags = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        QuranDisplay.galleryMode = 0;
        // The settings dialogs read these pending fields and later copy them back to QuranDisplay,
        // so they must match the new defaults.
        owner.activity.arabicSize = QuranDisplay.arabicFontSize;
        owner.activity.arabicColor = QuranDisplay.arabicColor;
        owner.activity.translationSize = QuranDisplay.translationSize;
        owner.activity.translationColor = QuranDisplay.translationColor;
        owner.activity.backgroundColor = QuranDisplay.backgroundColor;
        owner.activity.ayahColor = QuranDisplay.ayahColor;
        owner.activity.bookmarkColor = QuranDisplay.bookmarkColor;
        owner.activity.windowFlags = QuranDisplay.windowFlags;
        owner.activity.galleryMode = QuranDisplay.galleryMode;
        owner.activity.translationName = QuranDisplay.translationName;
        QuranDisplay.refreshPending = true;
        SettingsAdapter settingsadapter = new SettingsAdapter(owner.activity, owner.activity, R.layout.surah_activity, owner.activity.settingNames);
        owner.activity.menuList.setAdapter(settingsadapter);
        // The success toast appears only on the path where no ad is shown.
        if(owner.activity.rewardedVideoAd.isLoaded())
            owner.activity.rewardedVideoAd.show();
        else
        if(owner.activity.interstitialAd.isLoaded())
            owner.activity.interstitialAd.show();
        else
        {
            owner.activity.loadRewardedAd();
            ToastHelper.show(owner.activity, "Setting Successfully Restored");
        }
    }

    RestoreDefaultsConfirmListener(RestoreSettingsClickListener restoresettingsclicklistener)
    {
        super();
        owner = restoresettingsclicklistener;
    }
}
