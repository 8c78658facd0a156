package com.lanrera.activities;

import android.view.View;

/**
 * Click handler that only opens the activity's rate dialog.
 */
class SettingsClickListener
    implements android.view.View.OnClickListener
{
    final SettingActivity activity;
    
    @Override
    public void onClick(View view)
    {
        activity.showRateDialog();
    }
    SettingsClickListener(SettingActivity settingactivity)
    {
        super();
        activity = settingactivity;
    }
}
