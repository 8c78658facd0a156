/*
 * Touch handler that holds off the display's gallery selection timer while a finger is down. A
 * press cancels and clears any running timer, and a release starts a new SurahSelectionTimer built
 * with 5000 and 1000.
 */
package com.lanrera.activities;

import android.view.MotionEvent;
import android.view.View;

class TouchTimerListener implements View.OnTouchListener 
{
	final QuranDisplay display;

	TouchTimerListener(QuranDisplay display) {
		this.display = display;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (display.gallerySelectionTimer != null) {
				try {
					display.gallerySelectionTimer.cancel();
					display.gallerySelectionTimer = null;
				} catch (Exception bkEx) {
					bkEx.printStackTrace();
				}
			}

			break;
		case MotionEvent.ACTION_UP:
			display.gallerySelectionTimer = new SurahSelectionTimer(
					display, 5000, 1000);
			display.gallerySelectionTimer.start();
			break;
		}

		// Returning false leaves the event unconsumed, so the view still handles it; actions other
		// than down and up, such as cancel, leave the timer as it is.
		return false;
	} 
	
}
