/*
 * Handles Cancel in the translation color dialog by undoing the pending pick and rebuilding the
 * settings list.
 */
package com.lanrera.activities;

import android.content.DialogInterface;

import com.prosmartapps.quran.easy.translation.R;

class TranslationColorCancelListener implements android.content.DialogInterface.OnClickListener
{
    final SettingItemClickListener listener;

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        // Discards the pick by copying the committed QuranDisplay.translationColor back. The list is
        // rebuilt without flagging a refresh.
        listener.activity.translationColor = QuranDisplay.translationColor;
        // A new adapter replaces the old one. Unlike the confirm path, the list is not scrolled
        // back to row 3.
        SettingsAdapter settingsadapter = new SettingsAdapter(listener.activity, listener.activity, R.layout.surah_activity, listener.activity.settingNames);
        listener.activity.menuList.setAdapter(settingsadapter);
    }

    TranslationColorCancelListener(SettingItemClickListener settingitemclicklistener)
    {
        super();
        listener = settingitemclicklistener;
    }
}
