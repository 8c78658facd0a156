/*
 * Commits the pending background color to the shared QuranDisplay state and flags the reader for a
 * refresh. It then rebuilds the settings list so the row shows the new value.
 */
package com.lanrera.activities;

import android.content.DialogInterface;

import com.prosmartapps.quran.easy.translation.R;

class BackgroundColorConfirmListener implements android.content.DialogInterface.OnClickListener
{
    final SettingItemClickListener listener;

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        QuranDisplay.backgroundColor = listener.activity.backgroundColor;
        QuranDisplay.refreshPending = true;
        SettingsAdapter settingsadapter = new SettingsAdapter(listener.activity, listener.activity, R.layout.surah_activity, listener.activity.settingNames);
        listener.activity.menuList.setAdapter(settingsadapter);
        // Brings row 4, the background color row in SettingItemClickListener, back into view after
        // the new adapter resets the list.
        listener.activity.menuList.setSelection(4);
    }

    BackgroundColorConfirmListener(SettingItemClickListener settingitemclicklistener)
    {
        super();
        listener = settingitemclicklistener;
    }
}
