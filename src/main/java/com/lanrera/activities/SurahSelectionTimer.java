/*
 * When the countdown ends, scrolls the surah gallery to the current surah. The index 114 -
 * surahNumber puts surah 114 at 0 and surah 1 at 113.
 */
package com.lanrera.activities;

import android.os.CountDownTimer;

public class SurahSelectionTimer extends CountDownTimer
{

    @Override
    public void onFinish()
    {
        display.surahGallery.setSelection(114 - QuranDisplay.surahNumber);
    }

    @Override
    public void onTick(long l)
    {
    }
    
    final QuranDisplay display;
    
    public SurahSelectionTimer(QuranDisplay quranDisplay, long l, long l1) {
        super(l, l1);
        display = quranDisplay;
    }

}
