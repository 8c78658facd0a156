/*
 * Commits the surah highlighted in the picker as the go-to target. It shows the surah's name,
 * sizes the ayah seek bar to that surah and resets the target ayah to 1.
 */
package com.lanrera.activities;

import android.content.DialogInterface;

class SurahSelectListener
    implements android.content.DialogInterface.OnClickListener
{
    final SurahPickerListener picker;
    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        picker.selectedIndex = picker.highlightIndex;
        QuranDisplay.gotoSurah = picker.selectedIndex;
        picker.activity.surahNameText.setText(MainActivity.surahNames[picker.selectedIndex - 1]);
        // Surah numbers are 1-based and surahNames is 0-based. Seek bar progress is the ayah minus
        // 1, so a surah with 7 ayahs gets max 6.
        picker.activity.ayahSeekBar.setMax(picker.activity.getAyahCount(QuranDisplay.gotoSurah) - 1);
        QuranDisplay.gotoAyah = 1;
        picker.activity.ayahSeekBar.setProgress(QuranDisplay.gotoAyah - 1);
    }

    SurahSelectListener(SurahPickerListener surahpickerlistener)
    {
        super();
        picker = surahpickerlistener;
    }
}
