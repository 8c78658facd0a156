/*
 * Applies the selected translation only if its .jbk file exists under translationPath. It then
 * sets QuranDisplay.translationName, flags a refresh and rebuilds the settings list. If the file
 * is missing, nothing changes.
 */
package com.lanrera.activities;

import com.prosmartapps.quran.easy.translation.R;

import java.io.File;

class TranslationFileCheckTask implements Runnable
{
    final SettingActivity activity;

    @Override
    public void run(){
        // The static selectedTranslationIndex is read when run executes, so the task uses whatever
        // index is current at that moment.
        File file = new File(SettingActivity.translationPath + activity.translationNames[SettingActivity.selectedTranslationIndex] + ".jbk");
        if(file.exists())
        {
            QuranDisplay.refreshPending = true;
            QuranDisplay.translationName = activity.translationNames[SettingActivity.selectedTranslationIndex];
            SettingsAdapter settingsadapter = new SettingsAdapter(activity, activity, R.layout.surah_activity, activity.settingNames);
            activity.menuList.setAdapter(settingsadapter);
        }
    }

    TranslationFileCheckTask(SettingActivity settingActivity){
        super();
        activity = settingActivity;
    }
}
