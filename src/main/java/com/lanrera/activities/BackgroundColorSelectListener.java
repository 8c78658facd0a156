/*
 * Turns the palette entry picked in the background color dialog into an opaque color and stores it
 * as the activity's pending backgroundColor.
 */
package com.lanrera.activities;

import android.content.DialogInterface;
import android.graphics.Color;

class BackgroundColorSelectListener
    implements android.content.DialogInterface.OnClickListener
{
    final SettingItemClickListener listener;

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        // Each colorPalette row holds red, green and blue in that order. Alpha is fixed at 255.
        listener.activity.backgroundColor = Color.argb(255, listener.activity.colorPalette[i][0], listener.activity.colorPalette[i][1], listener.activity.colorPalette[i][2]);
    }

    BackgroundColorSelectListener(SettingItemClickListener settingitemclicklistener)
    {
        super();
        listener = settingitemclicklistener;
    }
}
