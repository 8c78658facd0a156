/*
 * Runnable that scrolls the ayah list to the current ayah; ayah 5 is list row 4.
 */
package com.lanrera.activities;

class ScrollToCurrentSurah implements Runnable {
	final QuranDisplay display;

	ScrollToCurrentSurah(QuranDisplay quranDisplay) {
		display=quranDisplay;
	}

	@Override
	public void run() {
		display.surahListView
				.setSelection(QuranDisplay.ayahNumber - 1);
	}
}
