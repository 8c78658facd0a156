/*
 * Converts the checked radio button of the repeat layout into selectedRepeatOption 0 to 5, in the
 * same order as the repeat dialog's option list, for RepeatConfirmClickListener to apply.
 */
package com.lanrera.activities;

import android.widget.RadioGroup;

import com.prosmartapps.quran.easy.translation.R;

class RepeatModeCheckedListener implements RadioGroup.OnCheckedChangeListener {
	final QuranDisplay display;

	RepeatModeCheckedListener(QuranDisplay quranDisplay) {
		display=quranDisplay;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// An id not listed here leaves the previous option in place.
		if (checkedId == R.id.raNone)
			display.selectedRepeatOption = 0;
		else if (checkedId == R.id.ra2Times)
			display.selectedRepeatOption = 1;
		else if (checkedId == R.id.ra5Times)
			display.selectedRepeatOption = 2;
		else if (checkedId == R.id.ra10Times)
			display.selectedRepeatOption = 3;
		else if (checkedId == R.id.raUnlimitTimes)
			display.selectedRepeatOption = 4;
		else if (checkedId == R.id.raSurahUnlimtTime)
			display.selectedRepeatOption = 5;

	}
}
