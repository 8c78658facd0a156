/*
 * Handles No in the restore-settings dialog by dismissing the dialog and leaving every setting as
 * it was.
 */
package com.lanrera.activities;

import android.content.DialogInterface;

class RestoreDefaultsCancelListener
    implements android.content.DialogInterface.OnClickListener
{
    final RestoreSettingsClickListener owner;
    
    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
    }
    RestoreDefaultsCancelListener(RestoreSettingsClickListener restoresettingsclicklistener)
    {
        super();
        owner = restoresettingsclicklistener;
    }
}
