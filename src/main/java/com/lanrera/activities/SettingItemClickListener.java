/*
 * Dispatches a tap on the settings list by row position. Rows 0 to 8 each open a single-choice
 * dialog with separate listeners for a pick, for OK and for Cancel. Where those listeners are
 * shown, as for rows 3 and 4, a pick only sets a pending field on the activity and OK copies it to
 * QuranDisplay. Rows 9 to 11 change a value at once with no dialog. They mark QuranDisplay for
 * refresh, record the row in SettingActivity.selectionIndex with restoreSelection set, and restart
 * the activity's own intent with CLEAR_TOP. Any position outside 0 to 11 does nothing.
 */
package com.lanrera.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

import java.io.File;

class SettingItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{
    /**
     * Every branch, and every dialog listener built here, reaches the settings activity's pending
     * fields, arrays and list through this field.
     */
    final SettingActivity activity;
    
    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        // Row 0 is Arabic text size. j starts at 0, so if no entry of fontSizes matches arabicSize
        // the first size is preselected, and with duplicates the last match wins.
        if(i == 0)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Arabic Text Size Settings");
            int j = 0;
            for(int k = 0; k<activity.fontSizes.length; k++)
            {
                // Every entry is parsed, so one that is not numeric throws NumberFormatException
                // before the dialog opens. For example, with fontSizes "20", "25", "30" and
                // arabicSize 30, j ends at 2.
                if(Integer.parseInt(activity.fontSizes[k]) == activity.arabicSize)
                    j = k;
            }

            builder.setSingleChoiceItems(activity.fontSizes, j, new ArabicSizeSelectListener(this));
            builder.setPositiveButton("OK", new SaveArabicSizeListener(this));
            builder.setNegativeButton("Cancel", new RevertArabicSizeListener(this));
            builder.show();
        } 
        else
        if(i == 1)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Arabic Text Color Settings");
            // Row 1 preselects the item that findColorIndex gives for the current Arabic color.
            // Rows 3 to 6 use the same lookup for their own colors.
            builder.setSingleChoiceItems(activity.colorNames, activity.findColorIndex(activity.arabicColor), new ArabicColorPickListener(this));
            builder.setPositiveButton("OK", new SaveArabicColorListener(this));
            builder.setNegativeButton("Cancel", new RevertArabicColorListener(this));
            builder.show();
        } 
        else
        if(i == 2)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Translation Text Size Settings");
            int k = 0;
            for(int sizeIndex = 0; sizeIndex<activity.fontSizes.length; sizeIndex++)
            {
                // Row 2 repeats the row 0 search against translationSize and falls back to index 0
                // when there is no match.
                if(Integer.parseInt(activity.fontSizes[sizeIndex]) == activity.translationSize)
                    k = sizeIndex;
            }

            builder.setSingleChoiceItems(activity.fontSizes, k, new TranslationSizeSelectListener(this));
            builder.setPositiveButton("OK", new SaveTranslationSizeListener(this));
            builder.setNegativeButton("Cancel", new RevertTranslationSizeListener(this));
            builder.show();
        } 
        else
        if(i == 3)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Arabic Translation Color Settings");
            // The select listener only sets activity.translationColor. OK copies it to
            // QuranDisplay.translationColor, and Cancel copies it back.
            builder.setSingleChoiceItems(activity.colorNames, activity.findColorIndex(activity.translationColor), new TranslationColorSelectListener(this));
            builder.setPositiveButton("OK", new TranslationColorConfirmListener(this));
            builder.setNegativeButton("Cancel", new TranslationColorCancelListener(this));
            builder.show();
        } 
        else
        if(i == 4)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Background Color Settings");
            // Row 4's OK goes to BackgroundColorConfirmListener, which copies the pick to
            // QuranDisplay and scrolls back to this row.
            builder.setSingleChoiceItems(activity.colorNames, activity.findColorIndex(activity.backgroundColor), new BackgroundColorSelectListener(this));
            builder.setPositiveButton("OK", new BackgroundColorConfirmListener(this));
            builder.setNegativeButton("Cancel", new BackgroundColorCancelListener(this));
            builder.show();
        } 
        else
        if(i == 5)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Selected Ayah Color Settings");
            builder.setSingleChoiceItems(activity.colorNames, activity.findColorIndex(activity.ayahColor), new AyahColorPickListener(this));
            builder.setPositiveButton("OK", new SaveAyahColorListener(this));
            builder.setNegativeButton("Cancel", new RevertAyahColorListener(this));
            builder.show();
        } 
        else
        if(i == 6)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Bookmark Background Color Settings");
            builder.setSingleChoiceItems(activity.colorNames, activity.findColorIndex(activity.bookmarkColor), new BookmarkColorPickListener(this));
            builder.setPositiveButton("OK", new SaveBookmarkColorListener(this));
            builder.setNegativeButton("Cancel", new RevertBookmarkColorListener(this));
            builder.show();
        } 
        else
        if(i == 7)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Select Translation");
            int checkedIndex = 0;
            for(int t = 0; t<activity.translationLabels.length; t++)
            {
                // A translation's file is translationPath plus its name plus ".jbk". The loop runs
                // over translationLabels but reads translationNames at the same index, so
                // translationNames must be at least as long.
                File file = new File(SettingActivity.translationPath + activity.translationNames[t] + ".jbk");
                // The name equal to the active QuranDisplay.translationName is preselected and
                // stored in the static selectedTranslationIndex. If none matches, item 0 is
                // preselected and selectedTranslationIndex keeps its old value.
                if(activity.translationNames[t].equals(QuranDisplay.translationName))
                {
                    SettingActivity.selectedTranslationIndex = t;
                    checkedIndex = t;
                }
                // Labels are rebuilt on every open. A name with no file gets " (Download)" added,
                // except English-DrMohsin, which never does. For example, "Urdu" with no Urdu.jbk
                // shows as "Urdu (Download)".
                if(!file.exists() && !activity.translationNames[t].equals("English-DrMohsin"))
                    activity.translationLabels[t] = activity.translationNames[t] + " (Download)";
                else
                    activity.translationLabels[t] = activity.translationNames[t];
            }

            builder.setSingleChoiceItems(activity.translationLabels, checkedIndex, new SetSelectedIndexListener(this));
            builder.setPositiveButton("OK", new ApplyTranslationListener(this));
            builder.setNegativeButton("Cancel", new TranslationCancelListener(this));
            builder.show();
        } 
        else
        if(i == 8)
        {
            String choices[] = {
                "Show Both Arabic and Translation", "Show Arabic Only", "Show Translation Only"
            };
            // activity.translationIndex holds the pending choice. Its values 0, 1 and 2 match the
            // three labels in order.
            activity.translationIndex = QuranDisplay.translationIndex;
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Show/Hide Arabic/Translation Text");
            // The pending value was just reset from QuranDisplay, so the dialog always opens on
            // the committed choice, even after an earlier Cancel.
            builder.setSingleChoiceItems(choices, activity.translationIndex, new StoreChoiceListener(this));
            builder.setPositiveButton("OK", new ApplyChoiceListener(this));
            builder.setNegativeButton("Cancel", new ShowHideCancelListener(this));
            builder.show();
        } 
        else
        if(i == 9)
        {
            // Toggles between FLAG_FORCE_NOT_FULLSCREEN and FLAG_FULLSCREEN. Any start value other
            // than FLAG_FORCE_NOT_FULLSCREEN becomes FLAG_FORCE_NOT_FULLSCREEN.
            if(activity.windowFlags == WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
                activity.windowFlags = WindowManager.LayoutParams.FLAG_FULLSCREEN;
            else
                activity.windowFlags = WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN;
            // The new flag is committed to QuranDisplay here. Rows 9 to 11 have no OK or Cancel
            // step.
            QuranDisplay.windowFlags = activity.windowFlags;
            QuranDisplay.refreshPending = true;
            // restoreSelection and selectionIndex are static on SettingActivity, so they stay set
            // across the restart below.
            SettingActivity.restoreSelection = true;
            SettingActivity.selectionIndex = 9;
            Intent intent = activity.getIntent();
            // Relaunching clears activities above this one and applies the new value.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        } 
        else
        if(i == 10)
        {
            // Row 10 switches galleryMode: 0 becomes 1 and any other value becomes 0.
            if(activity.galleryMode == 0)
                activity.galleryMode = 1;
            else
                activity.galleryMode = 0;
            QuranDisplay.galleryMode = activity.galleryMode;
            QuranDisplay.refreshPending = true;
            SettingActivity.restoreSelection = true;
            SettingActivity.selectionIndex = 10;
            Intent intent = activity.getIntent();
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
            // Unlike row 9, rows 10 and 11 also select their row in the current list after the
            // restart is requested.
            activity.menuList.setSelection(10);
        } 
        else
        if(i == 11)
        {
            // Flips screenTimeOut, then relaunches like rows 9 and 10.
            if(!QuranDisplay.screenTimeOut)
                QuranDisplay.screenTimeOut = true;
            else
                QuranDisplay.screenTimeOut = false;
            // Row 11 sets no field on the activity, because the flag is held only in QuranDisplay.
            QuranDisplay.refreshPending = true;
            SettingActivity.restoreSelection = true;
            SettingActivity.selectionIndex = 11;
            Intent intent = activity.getIntent();
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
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
