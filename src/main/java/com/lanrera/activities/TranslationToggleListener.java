/*
 * Each click moves QuranDisplay.translationIndex through 0, 1, 2 and back to 0, and sets the
 * matching translation image. It then gives the list a new adapter so rows are drawn with the new
 * index, and posts a scroll back to the current ayah.
 */
package com.lanrera.activities;

import android.view.View;

import com.prosmartapps.quran.easy.translation.R;

class TranslationToggleListener implements View.OnClickListener {
    final QuranDisplay activity;

    TranslationToggleListener(QuranDisplay activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // An index outside 0 to 2 matches no branch, yet the adapter is still replaced.
        if (QuranDisplay.translationIndex == 0) {
            QuranDisplay.translationIndex = 1;
            // Only the step from 0 to 1 clears the image drawable; the other steps change only the
            // background.
            activity.translationImage.setImageDrawable(null);
            activity.translationImage.setBackgroundResource(R.drawable.translation_2);
        } else if (QuranDisplay.translationIndex == 1) {
            QuranDisplay.translationIndex = 2;
            activity.translationImage.setBackgroundResource(R.drawable.translation_3);
        } else if (QuranDisplay.translationIndex == 2) {
            QuranDisplay.translationIndex = 0;
            activity.translationImage.setBackgroundResource(R.drawable.translation_1);
        }
        SurahListAdapter adapter = new SurahListAdapter(activity,
                activity, R.layout.surah_item, activity.surahTexts);
        activity.surahListView.setAdapter(adapter);
        // Posting delays the scroll until this click has finished, so it runs after the list has
        // taken the new adapter.
        activity.surahListView.post(new ScrollAfterToggleRunnable(this));
    }
}
