/*
 * Scrolls QuranDisplay's list to the current ayah. Row index is ayahNumber minus one, so ayah 5
 * selects row 4.
 */
package com.lanrera.activities;

class ScrollSelectionRunnable implements Runnable {
    final QuranDisplay activity;

    ScrollSelectionRunnable(QuranDisplay activity) {
        this.activity = activity;
    }

    public void run() {
        activity.surahListView.setSelection(QuranDisplay.ayahNumber - 1);
    }
}
