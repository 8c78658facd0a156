/*
 * Scrolls the ayah list to the current 1-based ayahNumber by converting it to a 0-based row.
 */
package com.lanrera.activities;

class ScrollToCurrentSurahOnLoad implements Runnable {
	final QuranDisplay display;

	ScrollToCurrentSurahOnLoad(QuranDisplay quranDisplay) {
		display=quranDisplay;
	}

	@Override
	public void run() {
		display.surahListView
				.setSelection(QuranDisplay.ayahNumber - 1);

	}
}
