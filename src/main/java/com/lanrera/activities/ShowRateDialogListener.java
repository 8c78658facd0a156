/*
 * Passes a click on its view to the settings activity's showRateDialog and keeps no state of its
 * own.
 */
package com.lanrera.activities;

import android.view.View;

class ShowRateDialogListener
    implements android.view.View.OnClickListener
{
    final SettingActivity activity;
    
    @Override
    public void onClick(View view)
    {
        activity.showRateDialog();
    }
    ShowRateDialogListener(SettingActivity settingactivity)
    {
        super();
        activity = settingactivity;
    }
}
