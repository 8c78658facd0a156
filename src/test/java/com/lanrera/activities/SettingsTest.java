/*
 * Robolectric tests that drive the settings screen the way a user would, after reset() has put
 * back the static state that MainActivity, QuranDisplay, SettingActivity and DownloadState keep
 * between tests. open() reaches the screen from the main list, and the helpers row, value,
 * checked, click and choose read and drive the rows and dialogs of menuList. Each test checks the
 * visible row text together with the QuranDisplay statics that the reader uses. The download tests
 * register files with a LocalDownloadServer and wait with awaitDownload, and HeldRead pauses a
 * download part way so that cancelling can be tested.
 */
package com.lanrera.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrera.util.DownloadState;
import com.prosmartapps.quran.easy.translation.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CacheRequest;
import java.net.CacheResponse;
import java.net.ResponseCache;
import java.net.URI;
import java.net.URLConnection;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	/**
	 * Prefix the download tests register translation files under, with the file name appended, as
	 * in URL + "German.jbk".
	 */
	static final String URL = "http://www.translations.example/AlZikarData/Translations/";
	/**
	 * Expected description text of rows 0 to 8 after the first-run defaults, bracketed the way
	 * value() reads it, so index 7 is the translation row and index 8 the show/hide row.
	 */
	static final String[] DEFAULTS = { "[30]", "[Black]", "[16]", "[Navy]", "[White]", "[Yellow]", "[Aqua]",
			"[English-DrMohsin]", "[Show Both Arabic and Translation]" };

	/**
	 * Kept from open() so a test can refocus the main list or click its surah list.
	 */
	MainActivity main;

	/**
	 * The statics outlive each test in the same JVM, so each one is put back here; otherwise, for
	 * example, a refreshPending left true would pass another test's assertTrue, and a finished
	 * download's status would confuse awaitDownload.
	 */
	@Before
	public void reset() {
		MainActivity.firstRun = true; // no settings.vm yet: the main list loads the defaults
		QuranDisplay.translationIndex = 0;
		QuranDisplay.screenTimeOut = false;
		QuranDisplay.refreshPending = false;
		QuranDisplay.playbackPaused = false;
		QuranDisplay.repeatMode = QuranDisplay.repeatCount = QuranDisplay.repeatRemaining = 0;
		QuranDisplay.audioDownloadTask = null;
		QuranDisplay.bookmarks.clear();
		SettingActivity.navigationState = 0;
		SettingActivity.restoreSelection = false;
		SettingActivity.translationPath = Environment.getExternalStorageDirectory() + "/AlQuranPro/Translations/";
		DownloadState.setStatus(null);
		DownloadState.setProgress(0);
	}

	/** Opens the settings from the main list's settings image. */
	SettingActivity open() throws Exception {
		// setup() takes the activity through create, start and resume. The intent that the
		// settings image starts is then handed to AppLauncher.follow, and its result is cast.
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.imgSettingMenu).performClick();
		return (SettingActivity) AppLauncher.follow(shadowOf(main).getNextStartedActivity());
	}

	/**
	 * Passing no convertView builds a fresh row, so it shows the current values rather than a
	 * recycled view's.
	 */
	static View row(SettingActivity s, int i) {
		return s.menuList.getAdapter().getView(i, null, s.menuList);
	}

	static String value(SettingActivity s, int i) {
		return ((TextView) row(s, i).findViewById(R.id.description)).getText().toString();
	}

	static boolean checked(SettingActivity s, int i) {
		return ((CheckedTextView) row(s, i).findViewById(R.id.chckdtext)).isChecked();
	}

	/**
	 * Clicks row i with position and id both i, then returns the most recently shown dialog.
	 */
	static AlertDialog click(SettingActivity s, int i) {
		s.menuList.performItemClick(row(s, i), i, i);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** Picks the item labelled label (or, if null, checks the preselected one) and presses button. */
	static String choose(AlertDialog dialog, String label, int button) {
		ListView items = dialog.getListView();
		// Read before any click, so the returned label is the one the dialog opened with, which is
		// how tests check preselection; the dialog must have a checked item here.
		String preselected = (String) items.getAdapter().getItem(items.getCheckedItemPosition());
		// A null label skips the loop, and every item equal to the label is clicked.
		for (int i = 0; label != null && i < items.getCount(); i++) {
			if (label.equals(items.getAdapter().getItem(i))) {
				items.performItemClick(items.getAdapter().getView(i, null, items), i, i);
			}
		}
		dialog.getButton(button).performClick();
		// Runs the work the button posted to the main looper before the caller asserts.
		shadowOf(getMainLooper()).idle();
		return preselected;
	}

	@Test
	public void listShowsTwelveRowsWithTheCurrentValues() throws Exception {
		SettingActivity s = open();
		// Nine value rows (0 to 8) and three check rows (9 to 11).
		assertEquals(12, s.menuList.getAdapter().getCount());
		for (int i = 0; i < 9; i++) {
			assertEquals(DEFAULTS[i], value(s, i));
		}
		assertEquals("Hide Notification Bar", ((TextView) row(s, 9).findViewById(R.id.chckdtext)).getText());
		assertTrue(checked(s, 9));
		assertFalse(checked(s, 10));
		assertFalse(checked(s, 11));
	}

	@Test
	public void choiceRowsPreselectTheValueStoreItOnOkAndKeepItOnCancel() throws Exception {
		SettingActivity s = open();
		String[] picks = { "40", "Red", "12", "Green", "Silver", "Lime", "Teal" };
		for (int i = 0; i < 7; i++) {
			// Cleared on each pass, so the assertTrue after OK proves that this row's OK set it.
			QuranDisplay.refreshPending = false;
			assertEquals(DEFAULTS[i], "[" + choose(click(s, i), picks[i], DialogInterface.BUTTON_POSITIVE) + "]");
			assertTrue(QuranDisplay.refreshPending);
			assertEquals("[" + picks[i] + "]", value(s, i));
			// Size rows 0 and 2 get another size; colour rows get Navy. Cancel must keep picks[i],
			// and reopening must preselect it.
			String other = i == 0 || i == 2 ? "14" : "Navy";
			assertEquals(picks[i], choose(click(s, i), other, DialogInterface.BUTTON_NEGATIVE));
			assertEquals("[" + picks[i] + "]", value(s, i));
		}
		// Order matches picks. Colours are exact values, for example Green is rgb(0,128,0) while
		// Lime is Color.GREEN, that is (0,255,0).
		assertArrayEquals(new int[] { 40, Color.RED, 12, Color.rgb(0, 128, 0), Color.rgb(192, 192, 192),
				Color.GREEN, Color.rgb(0, 128, 128) },
				new int[] { QuranDisplay.arabicFontSize, QuranDisplay.arabicColor, QuranDisplay.translationSize,
						QuranDisplay.translationColor, QuranDisplay.backgroundColor, QuranDisplay.ayahColor,
						QuranDisplay.bookmarkColor });
	}

	@Test
	public void coloursAndSizesOutsideTheListsShowAndPreselectTheFirstEntry() throws Exception {
		SettingActivity s = open();
		// The round trip also proves that no two palette entries share an RGB value, since a
		// duplicate would map both to one index.
		for (int i = 0; i < s.colorPalette.length; i++) {
			int[] rgb = s.colorPalette[i];
			assertEquals(i, s.findColorIndex(Color.rgb(rgb[0], rgb[1], rgb[2])));
		}
		// Neither value is in its list: row 4 then shows White, and the dialogs preselect White
		// and 12, their first entries.
		s.backgroundColor = Color.rgb(1, 2, 3);
		s.translationSize = 17;
		assertEquals("[White]", value(s, 4));
		assertEquals("White", choose(click(s, 4), null, DialogInterface.BUTTON_NEGATIVE));
		assertEquals("12", choose(click(s, 2), null, DialogInterface.BUTTON_NEGATIVE));
	}

	@Test
	public void showHideRowSetsWhichTextsTheReaderShows() throws Exception {
		SettingActivity s = open();
		assertEquals("Show Both Arabic and Translation",
				choose(click(s, 8), "Show Arabic Only", DialogInterface.BUTTON_POSITIVE));
		// Arabic only is translationIndex 1.
		assertEquals(1, QuranDisplay.translationIndex);
		assertEquals("[Show Arabic Only]", value(s, 8));
	}

	@Test
	public void checkRowsToggleRelaunchAndComeBackToTheirRow() throws Exception {
		SettingActivity s = open();
		// Each check row relaunches SettingActivity with CLEAR_TOP. The new instance shows the
		// flipped state and is scrolled so that the row is visible, with first > 0 proving it
		// scrolled.
		for (int i = 9; i < 12; i++) {
			boolean was = checked(s, i);
			click(s, i);
			Intent again = shadowOf(s).getNextStartedActivity();
			assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, again.getFlags());
			s = (SettingActivity) AppLauncher.follow(again);
			assertEquals(!was, checked(s, i));
			int first = s.menuList.getFirstVisiblePosition(); // 0 unless scrolled to the row
			assertTrue(first > 0 && first <= i && i <= s.menuList.getLastVisiblePosition());
		}
		// After the three toggles, row 9 (checked at first) has set FORCE_NOT_FULLSCREEN, row 10
		// galleryMode 1 and row 11 screenTimeOut.
		assertEquals(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, QuranDisplay.windowFlags);
		assertTrue((s.getWindow().getAttributes().flags & QuranDisplay.windowFlags) != 0);
		assertEquals(1, QuranDisplay.galleryMode);
		assertTrue(QuranDisplay.screenTimeOut);
	}

	@Test
	public void restoreAsksThenYesRestoresTheDefaultsAndNoKeepsAll() throws Exception {
		SettingActivity s = open();
		choose(click(s, 0), "50", DialogInterface.BUTTON_POSITIVE);
		choose(click(s, 6), "Red", DialogInterface.BUTTON_POSITIVE);
		choose(click(s, 8), "Show Translation Only", DialogInterface.BUTTON_POSITIVE);
		// Set directly, not through a dialog, so rows 7 and the qari both differ from their
		// defaults.
		QuranDisplay.translationName = "Urdu";
		QuranDisplay.qariName = "Other_Qari";
		click(s, 9); // the notification bar shows now
		s = (SettingActivity) AppLauncher.follow(shadowOf(s).getNextStartedActivity());
		click(s, 10); // and the surah strip is hidden
		s = (SettingActivity) AppLauncher.follow(shadowOf(s).getNextStartedActivity());
		// Rows 1 to 5 keep their defaults; rows 0, 6, 7 and 8 show the changes above.
		String[] changed = { "[50]", "[Black]", "[16]", "[Navy]", "[White]", "[Yellow]", "[Red]", "[Urdu]",
				"[Show Translation Only]" };

		s.findViewById(R.id.buttonRestore).performClick();
		// No must leave every row and static untouched.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(getMainLooper()).idle();
		for (int i = 0; i < 9; i++) {
			assertEquals(changed[i], value(s, i));
		}
		assertEquals(50, QuranDisplay.arabicFontSize);

		s.findViewById(R.id.buttonRestore).performClick();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Do you want to set default settings?", shadowOf(ask).getMessage().toString());
		// Yes restores the defaults, shows a toast and marks the reader for refresh.
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(getMainLooper()).idle();
		assertEquals("Setting Successfully Restored", ShadowToast.getTextOfLatestToast());
		for (int i = 0; i < 8; i++) {
			assertEquals(DEFAULTS[i], value(s, i));
		}
		// Aqua as a full-alpha colour, matching the "[Aqua]" default of row 6.
		assertEquals(Color.argb(255, 0, 255, 255), QuranDisplay.bookmarkColor);
		assertEquals("Sheikh_Sudais", QuranDisplay.qariName);
		assertEquals(WindowManager.LayoutParams.FLAG_FULLSCREEN, QuranDisplay.windowFlags);
		assertTrue(QuranDisplay.refreshPending);
		// The check rows are back at first-run state, so clicking them gives the same effects as
		// in checkRowsToggle.
		assertTrue(checked(s, 9));
		assertFalse(checked(s, 10));
		click(s, 9);
		assertEquals(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, QuranDisplay.windowFlags);
		click(s, 10);
		assertEquals(1, QuranDisplay.galleryMode);
	}

	@Test
	public void aboutOffersRateShareAndSupport() throws Exception {
		SettingActivity s = open();
		int[] buttons = { DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE,
				DialogInterface.BUTTON_NEUTRAL };
		// Intents started by the positive, negative and neutral buttons, in that order.
		Intent[] started = new Intent[3];
		for (int b = 0; b < 3; b++) {
			s.findViewById(R.id.imgAboutInfo).performClick();
			ShadowAlertDialog.getLatestAlertDialog().getButton(buttons[b]).performClick();
			shadowOf(getMainLooper()).idle();
			started[b] = shadowOf(s).getNextStartedActivity();
		}
		assertEquals("market://details?id=" + s.getPackageName(), started[0].getDataString());
		assertEquals(Intent.ACTION_CHOOSER, started[1].getAction());
		Intent share = started[1].getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=" + s.getPackageName()));
		// Neutral starts nothing and only shows the thank-you toast.
		assertNull(started[2]);
		assertEquals("Thank You Using Quran Reader", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void bannerHidesWhenItsAdDoesNotLoad() throws Exception {
		SettingActivity s = open();
		// Idling lets the ad load attempt finish, after which the banner is gone.
		shadowOf(getMainLooper()).idle();
		assertEquals(View.GONE, s.findViewById(R.id.adViewSet).getVisibility());
	}

	@Test
	public void backClosesOrOpensTheMainListAndTheListOrReaderSavesTheChanges() throws Exception {
		SettingActivity s = open();
		choose(click(s, 0), "50", DialogInterface.BUTTON_POSITIVE);
		// Opened from the main list, back only finishes, since the list is still below.
		s.onBackPressed();
		assertTrue(s.isFinishing());
		assertNull(shadowOf(s).getNextStartedActivity());
		// Refocusing the list and, below, the reader is what the later check relies on to have
		// stored 50 and 25.
		main.onWindowFocusChanged(true);

		// Second route: surah 0 opens the reader, whose settings layout opens the screen.
		main.surahList.performItemClick(null, 0, 0);
		QuranDisplay reader = (QuranDisplay) AppLauncher.follow(shadowOf(main).getNextStartedActivity());
		reader.findViewById(R.id.layoutSettings).performClick();
		s = (SettingActivity) AppLauncher.follow(shadowOf(reader).getNextStartedActivity());
		choose(click(s, 2), "25", DialogInterface.BUTTON_POSITIVE);
		s.onBackPressed();
		reader.onWindowFocusChanged(true);

		// The sizes are zeroed and a new main list is built; getting 50 and 25 back shows they
		// were read from what was stored, not kept in the statics.
		QuranDisplay.arabicFontSize = QuranDisplay.translationSize = 0;
		MainActivity.firstRun = true;
		Robolectric.buildActivity(MainActivity.class).setup();
		assertEquals(50, QuranDisplay.arabicFontSize);
		assertEquals(25, QuranDisplay.translationSize);

		// Built directly with navigationState 0, back starts MainActivity as well as finishing.
		SettingActivity.navigationState = 0;
		s = Robolectric.buildActivity(SettingActivity.class).setup().get();
		s.onBackPressed();
		Intent next = shadowOf(s).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(s.isFinishing());
	}

	/** The shipped English book, joined from its four asset parts: a book in BookReader's format. */
	static byte[] book() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (int i = 1; i <= 4; i++) {
			try (InputStream in = RuntimeEnvironment.getApplication().getAssets()
					.open("translation/English00" + i + ".jbk")) {
				in.transferTo(out);
			}
		}
		return out.toByteArray();
	}

	/** Waits for the download task and the thread that polls it, then runs what they posted. */
	static void awaitDownload() throws Exception {
		// Polls up to 1000 times at 10 ms (about 10 s) while the status is "Running", idling the
		// looper each pass so that posted progress updates run.
		for (int i = 0; i < 1000 && "Running".equals(DownloadState.getStatus()); i++) {
			Thread.sleep(10);
			shadowOf(getMainLooper()).idle();
		}
		// Joins each live DownloadProgressThread for up to 5 s, so the final idle runs everything
		// it posted.
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (t instanceof DownloadProgressThread) {
				t.join(5000);
			}
		}
		shadowOf(getMainLooper()).idle();
	}

	@Test
	public void translationRowDownloadsAMissingTranslationAndAppliesItOrAPresentOne() throws Exception {
		byte[] book = book();
		try (LocalDownloadServer server = new LocalDownloadServer()) {
			server.serve(URL + "German.jbk", book);
			SettingActivity s = open();
			AlertDialog pick = click(s, 7);
			// Present translations are listed by name; missing ones carry " (Download)", as German
			// at index 11 does.
			assertEquals("English-DrMohsin", pick.getListView().getAdapter().getItem(6));
			assertEquals("German (Download)", pick.getListView().getAdapter().getItem(11));
			assertEquals("English-DrMohsin", choose(pick, "German (Download)", DialogInterface.BUTTON_POSITIVE));
			assertNotNull(s.progressDialog); // a fast download may close it before the next look
			awaitDownload();
			assertFalse(s.progressDialog.isShowing());
			// The saved file must equal the served bytes.
			assertArrayEquals(book, Files.readAllBytes(new File(SettingActivity.translationPath, "German.jbk").toPath()));
			assertEquals("German", QuranDisplay.translationName);
			assertEquals("[German]", value(s, 7));

			pick = click(s, 7);
			assertEquals("German", choose(pick, "English-DrMohsin", DialogInterface.BUTTON_POSITIVE));
			assertEquals("English-DrMohsin", QuranDisplay.translationName);

			// On a new screen German is now present, so it is listed without the suffix and is
			// applied with no download, leaving progressDialog null.
			s = Robolectric.buildActivity(SettingActivity.class).setup().get(); // the screen again
			pick = click(s, 7);
			assertEquals("German", pick.getListView().getAdapter().getItem(11));
			choose(pick, "German", DialogInterface.BUTTON_POSITIVE);
			assertNull(s.progressDialog);
			assertEquals("German", QuranDisplay.translationName);
			assertEquals("[German]", value(s, 7));
		}
	}

	@Test
	public void aFailedDownloadLeavesTheTranslation() throws Exception {
		// The first attempt fails outright: no file is left and the translation stays English.
		try (LocalDownloadServer server = new LocalDownloadServer()) { // serves no Urdu
			SettingActivity s = open();
			choose(click(s, 7), "Urdu (Download)", DialogInterface.BUTTON_POSITIVE);
			awaitDownload();
			assertFalse(s.progressDialog.isShowing());
			assertFalse(new File(SettingActivity.translationPath, "Urdu.jbk").exists());
			assertEquals("English-DrMohsin", QuranDisplay.translationName);
			assertEquals("[English-DrMohsin]", value(s, 7));

			server.serveCut(URL + "Urdu.jbk", book()); // the connection drops part way
			choose(click(s, 7), "Urdu (Download)", DialogInterface.BUTTON_POSITIVE);
			awaitDownload();
			// A cut transfer ends in a toast starting "Memory Full. ", and the partial file is
			// removed.
			assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Memory Full. "));
			assertFalse(new File(SettingActivity.translationPath, "Urdu.jbk").exists());
			assertEquals("English-DrMohsin", QuranDisplay.translationName);
		}
	}

	/** Holds a download at its first read until released: the JDK copies each read to the response cache. */
	static class HeldRead extends ResponseCache {
		/**
		 * The download thread releases reading at its first bulk write, telling the test the read
		 * is under way, then blocks on release. It hands that permit back at once, so once the
		 * test releases, every later write passes straight through.
		 */
		final Semaphore reading = new Semaphore(0);
		final Semaphore release = new Semaphore(0);

		@Override
		public CacheResponse get(URI uri, String method, Map<String, List<String>> headers) {
			// Returning null means no cached response is used, so every request reaches the
			// server.
			return null;
		}

		@Override
		public CacheRequest put(URI uri, URLConnection connection) {
			return new CacheRequest() {
				@Override
				public OutputStream getBody() {
					return new OutputStream() {
						// Single-byte writes are ignored; only bulk writes hold the thread.
						@Override
						public void write(int b) {
						}

						@Override
						public void write(byte[] b, int off, int len) {
							reading.release();
							release.acquireUninterruptibly();
							release.release();
						}
					};
				}

				@Override
				public void abort() {
				}
			};
		}
	}

	@Test
	public void cancelStopsTheDownloadAndRemovesThePartialFile() throws Exception {
		HeldRead held = new HeldRead();
		// The cache is JVM-wide, so finally resets it to null for the other tests.
		ResponseCache.setDefault(held);
		try (LocalDownloadServer server = new LocalDownloadServer()) {
			server.serve(URL + "Thai.jbk", book());
			SettingActivity s = open();
			choose(click(s, 7), "Thai (Download)", DialogInterface.BUTTON_POSITIVE);
			// Waits up to 10 s for the first read; by then the partial file exists, which gives
			// the removal check meaning.
			assertTrue(held.reading.tryAcquire(10, TimeUnit.SECONDS));
			File file = new File(SettingActivity.translationPath, "Thai.jbk");
			assertTrue(file.exists());
			// Cancel is pressed while the download thread is held, then the read is let go, and
			// the loop waits up to 5 s for the file to disappear.
			s.progressDialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
			shadowOf(getMainLooper()).idle();
			held.release.release();
			for (int i = 0; i < 500 && file.exists(); i++) {
				Thread.sleep(10);
			}
			awaitDownload();
			assertFalse(file.exists());
			assertFalse(s.progressDialog.isShowing());
			assertEquals("[English-DrMohsin]", value(s, 7));
		} finally {
			ResponseCache.setDefault(null);
		}
	}
}
