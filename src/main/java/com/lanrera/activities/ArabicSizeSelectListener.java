/*
 * Stores the Arabic text size picked in a single-choice dialog as the settings activity's pending
 * arabicSize.
 */
package com.lanrera.activities;

import android.content.DialogInterface;

class ArabicSizeSelectListener implements android.content.DialogInterface.OnClickListener
{
    final SettingItemClickListener listener;

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        // Index i points into fontSizes, the same array the dialog lists, so each entry must parse
        // as an integer.
        listener.activity.arabicSize = Integer.parseInt(listener.activity.fontSizes[i]);
    }

    ArabicSizeSelectListener(SettingItemClickListener settingitemclicklistener)
    {
        super();
        listener = settingitemclicklistener;
    }
}
