package com.lanrera.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.File;

/**
 * Handles taps on settings rows 0 to 11. Each row either opens a choice dialog or toggles a value
 * and relaunches the activity.
 */
class SettingItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{
    final SettingActivity activity;
    
    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        if(i == 0)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Arabic Text Size Settings");
            // Preselects the size equal to arabicSize, or the first entry if none matches. Every
            // fontSizes entry must parse as an int, or this throws.
            int j = 0;
            for(int k = 0; k<activity.fontSizes.length; k++)
            {
                if(Integer.parseInt(activity.fontSizes[k]) == activity.arabicSize)
                    j = k;
            }

            builder.setSingleChoiceItems(activity.fontSizes, j, new ArabicSizeSelectListener(this));
            builder.setPositiveButton("OK", new SaveTextSizeListener(this));
            builder.setNegativeButton("Cancel", new RevertTextSizeListener(this));
            builder.show();
        } 
        else
        if(i == 1)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Arabic Text Color Settings");
            builder.setSingleChoiceItems(activity.colorNames, activity.findColorIndex(activity.arabicColor), new ThirdColorPickListener(this));
            builder.setPositiveButton("OK", new SaveThirdColorListener(this));
            builder.setNegativeButton("Cancel", new RevertThirdColorListener(this));
            builder.show();
        } 
        else
        if(i == 2)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Translation Text Size Settings");
            // Same preselection as row 0, matched against translationSize.
            int k = 0;
            for(int l1 = 0; l1<activity.fontSizes.length; l1++)
            {
                if(Integer.parseInt(activity.fontSizes[l1]) == activity.translationSize)
                    k = l1;
            }

            builder.setSingleChoiceItems(activity.fontSizes, k, new PageNumberSelectListener(this));
            builder.setPositiveButton("OK", new SavePageListener(this));
            builder.setNegativeButton("Cancel", new RevertPageListener(this));
            builder.show();
        } 
        else
        if(i == 3)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Arabic Translation Color Settings");
            // The select listener only sets activity.translationColor. OK copies it to
            // QuranDisplay.highlightColor, and Cancel copies it back.
            builder.setSingleChoiceItems(activity.colorNames, activity.findColorIndex(activity.translationColor), new ArabicColorSelectListener(this));
            builder.setPositiveButton("OK", new TranslationColorConfirmListener(this));
            builder.setNegativeButton("Cancel", new TranslationColorCancelListener(this));
            builder.show();
        } 
        else
        if(i == 4)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Background Color Settings");
            builder.setSingleChoiceItems(activity.colorNames, activity.findColorIndex(activity.backgroundColor), new BackgroundColorSelectListener(this));
            builder.setPositiveButton("OK", new BackgroundColorConfirmListener(this));
            builder.setNegativeButton("Cancel", new ResetStyleListener(this));
            builder.show();
        } 
        else
        if(i == 5)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Selected Ayah Color Settings");
            builder.setSingleChoiceItems(activity.colorNames, activity.findColorIndex(activity.ayahColor), new ColorPickListener(this));
            builder.setPositiveButton("OK", new SaveColorListener(this));
            builder.setNegativeButton("Cancel", new RevertColorListener(this));
            builder.show();
        } 
        else
        if(i == 6)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Bookmark Background Color Settings");
            builder.setSingleChoiceItems(activity.colorNames, activity.findColorIndex(activity.bookmarkColor), new SecondColorPickListener(this));
            builder.setPositiveButton("OK", new SaveSecondColorListener(this));
            builder.setNegativeButton("Cancel", new RevertSecondColorListener(this));
            builder.show();
        } 
        else
        if(i == 7)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Select Translation");
            int i1 = 0;
            // Finds the index of the current translation, and adds " (Download)" to the label of
            // each translation that has no local .jbk file, except English-DrMohsin.
            for(int i2 = 0; i2<activity.translationLabels.length; i2++)
            {
                File file = new File((new StringBuilder(String.valueOf(SettingActivity.translationPath))).append(activity.translationNames[i2]).append(".jbk").toString());
                if(activity.translationNames[i2].equals(QuranDisplay.translationName))
                {
                    SettingActivity.selectedTranslationIndex = i2;
                    i1 = i2;
                }
                if(!file.exists() && !activity.translationNames[i2].equals("English-DrMohsin"))
                    activity.translationLabels[i2] = (new StringBuilder(String.valueOf(activity.translationNames[i2]))).append(" (Download)").toString();
                else
                    activity.translationLabels[i2] = activity.translationNames[i2];
            }

            builder.setSingleChoiceItems(activity.translationLabels, i1, new SetSelectedIndexListener(this));
            builder.setPositiveButton("OK", new ApplyTranslationListener(this));
            builder.setNegativeButton("Cancel", new EmptyClickListener(this));
            builder.show();
        } 
        else
        if(i == 8)
        {
            String as[] = {
                "Show Both Arabic and Translation", "Show Arabic Only", "Show Translation Only"
            };
            // downloadCount holds the pending choice. translationIndex values 0, 1 and 2 match the
            // three labels in order.
            activity.downloadCount = QuranDisplay.translationIndex;
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Show/Hide Arabic/Translation Text");
            builder.setSingleChoiceItems(as, activity.downloadCount, new StoreChoiceListener(this));
            builder.setPositiveButton("OK", new ApplyChoiceListener(this));
            builder.setNegativeButton("Cancel", new EmptyClickListener2(this));
            builder.show();
        } 
        else
        if(i == 9)
        {
            // Toggles between 2048 (FLAG_FORCE_NOT_FULLSCREEN) and 1024 (FLAG_FULLSCREEN). Any
            // start value other than 2048 becomes 2048.
            if(activity.screenFlagOn == 2048)
                activity.screenFlagOn = 1024;
            else
                activity.screenFlagOn = 2048;
            QuranDisplay.windowFlags = activity.screenFlagOn;
            QuranDisplay.refreshPending = true;
            // restoreSelection and selectionIndex let the relaunched activity come back to this
            // row.
            SettingActivity.restoreSelection = true;
            SettingActivity.selectionIndex = 9;
            Intent intent = activity.getIntent();
            // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP, so relaunching clears activities above
            // this one and applies the new value.
            intent.setFlags(67108864);
            activity.startActivity(intent);
        } 
        else
        if(i == 10)
        {
            // Toggles galleryMode between 0 and 1. Any nonzero start value becomes 0.
            if(activity.screenFlagOff == 0)
                activity.screenFlagOff = 1;
            else
                activity.screenFlagOff = 0;
            QuranDisplay.galleryMode = activity.screenFlagOff;
            QuranDisplay.refreshPending = true;
            SettingActivity.restoreSelection = true;
            SettingActivity.selectionIndex = 10;
            Intent intent = activity.getIntent();
            intent.setFlags(67108864);
            activity.startActivity(intent);
            activity.menuList.setSelection(10);
        } 
        else
        if(i == 11)
        {
            // Flips keepScreenOn, then relaunches like rows 9 and 10.
            if(!QuranDisplay.keepScreenOn)
                QuranDisplay.keepScreenOn = true;
            else
                QuranDisplay.keepScreenOn = false;
            QuranDisplay.refreshPending = true;
            SettingActivity.restoreSelection = true;
            SettingActivity.selectionIndex = 11;
            Intent intent = activity.getIntent();
            intent.setFlags(67108864);
            activity.startActivity(intent);
            activity.menuList.setSelection(11);
        }
    }

    SettingItemClickListener(SettingActivity settingactivity)
    {
        super();
        activity = settingactivity;
    }
}
