/*
 * Toggles the left menu panel with a slide animation, using the static leftMenuShown flag to pick
 * showing or hiding.
 */
package com.lanrera.activities;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.prosmartapps.quran.easy.translation.R;

class ReciterToggleClickListener implements View.OnClickListener {
	final QuranDisplay display;
	final CharSequence[] labels;

	ReciterToggleClickListener(QuranDisplay quranDisplay) {
		display=quranDisplay;
		labels=
				new CharSequence[] { "Ahmed Al Ajmi",
						"Ali Al Hothaify", "Maher Moeqali", "Mohammad Ayoub", "Saad Al Ghamdi", "Sheikh Sudais", "Waheed Qasmi with Urdu", "Cancel"  };		
	}

	@Override
	public void onClick(View v) {
		// The flag is static, so it outlives this listener and must match the panel's real
		// visibility, or the next tap animates the wrong way.
		if (!QuranDisplay.leftMenuShown) {
			Animation slideUp = AnimationUtils.loadAnimation(display,
					R.anim.top_in);
			display.leftMenu.setVisibility(View.VISIBLE);
			display.leftMenu.startAnimation(slideUp);
			QuranDisplay.leftMenuShown = true;
		} else {
			Animation slideDown = AnimationUtils.loadAnimation(display,
					R.anim.top_out);
			display.leftMenu.setVisibility(View.GONE);
			display.leftMenu.startAnimation(slideDown);
			QuranDisplay.leftMenuShown = false;
		}
}
}
