/*
 * Turns the palette entry picked in the translation color dialog into an opaque color, stored only
 * as the activity's pending translationColor.
 */
package com.lanrera.activities;

import android.content.DialogInterface;
import android.graphics.Color;

class TranslationColorSelectListener implements android.content.DialogInterface.OnClickListener
{
    final SettingItemClickListener listener;

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        // Each colorPalette row holds red, green and blue in that order. Alpha is fixed at 255.
        listener.activity.translationColor = Color.argb(255, listener.activity.colorPalette[i][0], listener.activity.colorPalette[i][1], listener.activity.colorPalette[i][2]);
    }

    TranslationColorSelectListener(SettingItemClickListener settingitemclicklistener)
    {
        super();
        listener = settingitemclicklistener;
    }
}
