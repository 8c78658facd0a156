/*
 * Commits the pending translation color to QuranDisplay and flags the reader for a refresh. It
 * then rebuilds the settings list so the color row shows the new value.
 */
package com.lanrera.activities;

import android.content.DialogInterface;

import com.prosmartapps.quran.easy.translation.R;

class TranslationColorConfirmListener implements android.content.DialogInterface.OnClickListener
{
    final SettingItemClickListener listener;

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        QuranDisplay.translationColor = listener.activity.translationColor;
        QuranDisplay.refreshPending = true;
        SettingsAdapter settingsadapter = new SettingsAdapter(listener.activity, listener.activity, R.layout.surah_activity, listener.activity.settingNames);
        listener.activity.menuList.setAdapter(settingsadapter);
        // Brings row 3, the translation color row, back into view after the new adapter resets the
        // list.
        listener.activity.menuList.setSelection(3);
    }

    TranslationColorConfirmListener(SettingItemClickListener settingitemclicklistener)
    {
        super();
        listener = settingitemclicklistener;
    }
}
