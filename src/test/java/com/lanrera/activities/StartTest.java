/*
 * Checks the app's start under Robolectric: AppLauncher ends on MainActivity, whose list has 114
 * surah rows, each showing a numbered Latin and Arabic name and an ayah count; and a touch on
 * Splash starts MainActivity exactly once.
 */
package com.lanrera.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.prosmartapps.quran.easy.translation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

	@Test
	public void launcherHandsOverToTheSurahListWithItsInformation() throws Exception {
		Activity screen = AppLauncher.start();
		assertTrue(screen instanceof MainActivity);
		assertTrue(AppLauncher.screenshot(screen, "start-test.png").length() > 0);

		ListView list = screen.findViewById(R.id.listMenu);
		assertEquals(114, list.getAdapter().getCount());
		// Index 1 is the second row, so it must show surah 2; a null convertView makes getView
		// build a fresh row.
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("2. Al-Baqarah البقرة", ((TextView) row.findViewById(R.id.text)).getText().toString());
		assertTrue(((TextView) row.findViewById(R.id.description)).getText().toString()
				.startsWith("Ayahs 286, Ruku "));
		// Index 113 is the last of the 114 rows.
		View last = list.getAdapter().getView(113, null, list);
		assertTrue(((TextView) last.findViewById(R.id.text)).getText().toString().startsWith("114. An-Nas"));
	}

	@Test
	public void aTouchOnTheSplashOpensTheSurahListOnce() throws Exception {
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		splash.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		splash.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
		// Waiting on delayThread lets the splash's delayed hand-off finish before the started
		// intent is read.
		Splash.delayThread.join();
		assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		// getNextStartedActivity removes what it returns, so null here means the down-and-up pair
		// started no second activity.
		assertNull(shadowOf(splash).getNextStartedActivity());
	}
}
