/*
 * Opens a Restore Settings confirmation when its view is clicked. Yes goes to
 * RestoreDefaultsConfirmListener and No to RestoreDefaultsCancelListener.
 */
package com.lanrera.activities;

import android.app.AlertDialog;
import android.view.View;

class RestoreSettingsClickListener
    implements android.view.View.OnClickListener
{
    final SettingActivity activity;
    @Override
    public void onClick(View view)
    {
        AlertDialog alertdialog = (new android.app.AlertDialog.Builder(activity)).create();
        alertdialog.setTitle("Restore Settings");
        alertdialog.setMessage("Do you want to set default settings?");
        // setButton and setButton2 are the older AlertDialog calls for the first and second
        // buttons.
        alertdialog.setButton("Yes", new RestoreDefaultsConfirmListener(this));
        alertdialog.setButton2("No", new RestoreDefaultsCancelListener(this));
        alertdialog.show();
    }
    RestoreSettingsClickListener(SettingActivity settingactivity)
    {
        super();
        activity = settingactivity;
    }
}
