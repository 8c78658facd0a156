/*
 * Scrolls the rebuilt reading list to the current ayah. Row index is ayahNumber minus one, so ayah
 * 1 selects row 0.
 */
package com.lanrera.activities;

class ScrollAfterToggleRunnable implements Runnable {
    final TranslationToggleListener owner;

    ScrollAfterToggleRunnable(TranslationToggleListener owner) {
        this.owner = owner;
    }

    public void run() {
        owner.activity.surahListView
                .setSelection(QuranDisplay.ayahNumber - 1);
    }
}
