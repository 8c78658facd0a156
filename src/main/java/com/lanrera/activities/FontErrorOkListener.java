/*
 * Handles Ok on the missing-font alert from SurahListAdapter by doing nothing, so pressing it only
 * closes the alert.
 */
package com.lanrera.activities;

import android.content.DialogInterface;

class FontErrorOkListener
    implements android.content.DialogInterface.OnClickListener
{
    final SurahListAdapter adapter;
    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
    }
    FontErrorOkListener(SurahListAdapter surahlistadapter)
    {
        super();
        adapter = surahlistadapter;
    }
}
