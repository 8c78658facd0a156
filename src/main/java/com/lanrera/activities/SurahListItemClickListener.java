package com.lanrera.activities;

import android.view.View;
import android.widget.AdapterView;

class SurahListItemClickListener implements AdapterView.OnItemClickListener {
	final QuranDisplay display;

	SurahListItemClickListener(QuranDisplay quranDisplay) {
		display=quranDisplay;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {

		display.hideSideMenus();

		// A long press sets longClickPending. The click that follows it is swallowed here and the flag
		// is reset.
		if (display.longClickPending) {
			display.longClickPending = false;
			return;
		}

		QuranDisplay.ayahNumber = position + 1;
		QuranDisplay.gotoAyah = QuranDisplay.ayahNumber;
		display.refreshSurahAdapter();
		display.updateAyahTimes();
		QuranDisplay.mediaPlayer.stop();

		// While paused, nothing plays now; the next play press starts this ayah.
		if (!QuranDisplay.playbackPaused)
			display.restoreState();
		else
			display.audioStarting = true;

	}
}
