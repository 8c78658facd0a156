/*
 * Drives the reader through Robolectric from the surah list onward. startMain builds MainActivity,
 * openSurah clicks a list row, and next builds whatever activity the previous one recorded as
 * started, so activities are handed on as Android would. The app keeps its state in static fields
 * of MainActivity, QuranDisplay and SettingActivity, which freshStart sets back before each test.
 * The row helpers read views built by the ayah list's adapter, and dialogs are reached through
 * Robolectric's latest-dialog shadows, so a helper such as button has to follow the action that
 * showed the dialog. Bookmarks live as lines in the app's private file bookmarks.vm, which write
 * seeds and file reads back.
 */
package com.lanrera.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.prosmartapps.quran.easy.translation.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The reader's jobs, each from the surah list on, with the shipped assets. */
@RunWith(RobolectricTestRunner.class)
public class ReadingTest {
	/**
	 * Opaque ARGB values, compared directly against ColorDrawable.getColor and
	 * getCurrentTextColor, so a colour with a different alpha would not match.
	 */
	static final int BLACK = 0xff000000, NAVY = 0xff000080, YELLOW = 0xffffff00, CYAN = 0xff00ffff;

	/**
	 * Static fields keep their values from one test to the next, so the fields a test can change
	 * are put back here before the test runs.
	 */
	@Before
	public void freshStart() {
		MainActivity.firstRun = true;
		MainActivity.menuOpen = false;
		QuranDisplay.bookmarks.clear();
		QuranDisplay.translationIndex = 0;
		QuranDisplay.refreshPending = false;
		QuranDisplay.playbackPaused = false;
		QuranDisplay.audioDownloadTask = null;
		QuranDisplay.pendingSelection = 0;
		QuranDisplay.repeatCount = 0;
		QuranDisplay.leftMenuShown = false;
		SettingActivity.navigationState = 0;
		SettingActivity.restoreSelection = false;
		// Rebuilt from the external storage directory on every run because that directory can
		// differ between tests.
		SettingActivity.translationPath = Environment.getExternalStorageDirectory() + "/AlQuranPro/Translations/";
	}

	/**
	 * setup takes the activity through create, start and resume, so its views and list adapter
	 * exist when this returns.
	 */
	static MainActivity startMain() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/**
	 * List positions are zero-based, so surah 2 clicks position 1; the reader is then built from
	 * the intent the list recorded.
	 */
	static QuranDisplay openSurah(MainActivity main, int surah) {
		ListView list = main.findViewById(R.id.listMenu);
		list.performItemClick(null, surah - 1, surah - 1);
		return next(main, QuranDisplay.class);
	}

	/**
	 * getNextStartedActivity consumes the recorded intent, so a second call yields the following
	 * one or null; the class name is checked before building so a wrong target fails here.
	 */
	static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		// Building from the intent keeps its extras, which carry what the new screen is to show.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/**
	 * Runs the work queued on the main looper, which clicks and dialog buttons post rather than
	 * run at once.
	 */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static ListView ayahs(QuranDisplay reader) {
		return reader.findViewById(R.id.SurahTextList);
	}

	/**
	 * Asks the adapter for a new view with no recycled one, so the row reflects current state;
	 * ayah numbers are one-based, positions zero-based.
	 */
	static View row(QuranDisplay reader, int ayah) {
		ListView list = ayahs(reader);
		return list.getAdapter().getView(ayah - 1, null, list);
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/**
	 * 0 means the Arabic text has no background drawable; any other background must be a
	 * ColorDrawable or the cast fails.
	 */
	static int background(View row) {
		ColorDrawable d = (ColorDrawable) row.findViewById(R.id.txtarabicinsurahlist).getBackground();
		return d == null ? 0 : d.getColor();
	}

	static void longPress(QuranDisplay reader, int ayah) {
		ListView list = ayahs(reader);
		// as the list does: a long press not consumed is followed by the click
		if (!list.getOnItemLongClickListener().onItemLongClick(list, null, ayah - 1, ayah - 1)) {
			list.performItemClick(null, ayah - 1, ayah - 1);
		}
		// Lets the dialog shown by the long press or click be created before the caller looks for
		// it.
		idle();
	}

	/**
	 * Long-pressing an ayah without a bookmark opens the add dialog; adding must close it.
	 */
	static void addBookmark(QuranDisplay reader, int ayah, String label) {
		longPress(reader, ayah);
		Dialog add = ShadowDialog.getLatestDialog();
		// The title takes the surah from the static surahNumber, so it is only right once the
		// reader has set it.
		assertEquals("Bookmark: Surah " + QuranDisplay.surahNumber + ", Ayah " + ayah,
				text(add.getWindow().getDecorView(), R.id.tv_bkmrkTile));
		((EditText) add.findViewById(R.id.et_bookMark)).setText(label);
		add.findViewById(R.id.dlg_btn_add_new).performClick();
		assertFalse(add.isShowing());
	}

	/**
	 * Acts on the most recent AlertDialog only, then idles so the button's posted work completes.
	 */
	static void button(int which) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
		idle();
	}

	/**
	 * getFileStreamPath points into the app's private files directory, the same place
	 * openFileOutput writes.
	 */
	static String file(Activity activity, String name) throws Exception {
		return new String(java.nio.file.Files.readAllBytes(activity.getFileStreamPath(name).toPath()), "UTF-8");
	}

	static void write(String name, String content) throws Exception {
		// Mode 0 is private mode, which replaces any earlier content of the file.
		try (FileOutputStream out = org.robolectric.RuntimeEnvironment.getApplication().openFileOutput(name, 0)) {
			out.write(content.getBytes("UTF-8"));
		}
	}

	@Test
	public void openingASurahShowsShapedNumberedAyahsWithTranslationBismillahAndColours() throws Exception {
		// A bookmark line is surah:ayah:label, so this marks ayah 5 of surah 2 before the reader
		// loads the file.
		write("bookmarks.vm", "2:5:note\n");
		QuranDisplay reader = openSurah(startMain(), 2);
		// One list row per ayah: surah 2 has 286.
		assertEquals(286, ayahs(reader).getAdapter().getCount());

		View first = row(reader, 1);
		// The exact shaped text is compared, so any change in shaping or in the number marker
		// appended to the ayah fails here.
		assertEquals("\uFEE7\uFEBA \uFE8D\uFEDF\uFE82\uFEF3\uFE94\uFD3F\u0661\uFD3E\u0672",
				text(first, R.id.txtarabicinsurahlist));
		assertEquals("Surah 2, ayah 1: translation placeholder.", text(first, R.id.texttranslation));
		// Only the suffix of ayah 12 is checked, against a fixed escaped ending.
		assertTrue(text(row(reader, 12), R.id.txtarabicinsurahlist).endsWith("\uFD3F\u0661\u0662\uFD3E\u0672"));
		assertEquals(BLACK, ((TextView) first.findViewById(R.id.txtarabicinsurahlist)).getCurrentTextColor());
		assertEquals(NAVY, ((TextView) first.findViewById(R.id.texttranslation)).getCurrentTextColor());
		// The bismillah image is set on the first row only.
		assertNotNull(((ImageView) first.findViewById(R.id.imgBismillah)).getDrawable());
		assertNull(((ImageView) row(reader, 2).findViewById(R.id.imgBismillah)).getDrawable());
		// Ayah 5 carries the seeded bookmark, so it gets the bookmark colour while its neighbour
		// has no background.
		assertEquals(CYAN, background(row(reader, 5)));
		assertEquals(0, background(row(reader, 4)));

		// Surahs 1 and 9 show no bismillah image even on their first row.
		for (int surah : new int[] { 1, 9 }) {
			QuranDisplay other = openSurah(startMain(), surah);
			assertNull(((ImageView) row(other, 1).findViewById(R.id.imgBismillah)).getDrawable());
		}
	}

	/**
	 * The translation buttons step one shared mode through three states and wrap: both texts,
	 * Arabic only, translation only, then back to index 0.
	 */
	@Test
	public void translationToggleCyclesBothArabicOnlyTranslationOnly() {
		QuranDisplay reader = openSurah(startMain(), 1);
		reader.findViewById(R.id.layoutTranslation).performClick();
		assertEquals("", text(row(reader, 1), R.id.texttranslation));
		assertTrue(text(row(reader, 1), R.id.txtarabicinsurahlist).length() > 0);
		// imgTrans advances the same cycle as layoutTranslation.
		reader.findViewById(R.id.imgTrans).performClick();
		assertEquals("", text(row(reader, 1), R.id.txtarabicinsurahlist));
		assertEquals("Surah 1, ayah 1: translation placeholder.", text(row(reader, 1), R.id.texttranslation));
		reader.findViewById(R.id.layoutTranslation).performClick();
		assertEquals(0, QuranDisplay.translationIndex);
		assertTrue(text(row(reader, 1), R.id.txtarabicinsurahlist).length() > 0);
		assertTrue(text(row(reader, 1), R.id.texttranslation).length() > 0);
	}

	/**
	 * A tap makes the ayah current and paints it yellow; no other row keeps a highlight.
	 */
	@Test
	public void tappingAnAyahMakesItCurrent() {
		QuranDisplay reader = openSurah(startMain(), 2);
		assertEquals(0, background(row(reader, 7)));
		// Position 6 is ayah 7, matching the later assertion on ayahNumber.
		ayahs(reader).performItemClick(null, 6, 6);
		idle();
		assertEquals(7, QuranDisplay.ayahNumber);
		assertEquals(YELLOW, background(row(reader, 7)));
		assertEquals(0, background(row(reader, 1)));
	}

	@Test
	public void longPressAddsALabelledBookmarkAndLongPressOnItRemovesItAfterConfirming() throws Exception {
		QuranDisplay reader = openSurah(startMain(), 2);
		// The label's own commas and colons are kept after the second colon of the stored line.
		addBookmark(reader, 3, "my, note: here");
		assertEquals(Arrays.asList("2:3:my, note: here"), QuranDisplay.bookmarks);
		assertEquals("2:3:my, note: here\n", file(reader, "bookmarks.vm"));
		assertEquals(CYAN, background(row(reader, 3)));
		// The long press is consumed by the bookmark dialog, so no click follows and the current
		// ayah stays 0.
		assertEquals(0, QuranDisplay.ayahNumber);

		// A long press on an ayah that already has a bookmark asks to delete it instead of adding
		// another.
		longPress(reader, 3);
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Do you want to delete Bookmark?", shadowOf(confirm).getMessage().toString());
		button(DialogInterface.BUTTON_POSITIVE);
		assertTrue(QuranDisplay.bookmarks.isEmpty());
		// The file is rewritten from the list, so removing the only bookmark leaves it empty.
		assertEquals("", file(reader, "bookmarks.vm"));
		assertEquals(0, background(row(reader, 3)));
	}

	/**
	 * The reader's bookmark list: an empty list gives a hint, otherwise entries can be deleted or
	 * opened.
	 */
	@Test
	public void readerBookmarkListHintsWhenEmptyJumpsAndDeletes() throws Exception {
		QuranDisplay reader = openSurah(startMain(), 1);
		reader.findViewById(R.id.layoutBookMark).performClick();
		assertEquals("No Bookmarks made yet. Long press any Ayah to bookmark it.",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		addBookmark(reader, 2, "a");
		// Added straight to the static list without touching the file; the later rewrite after a
		// delete shows it was picked up.
		QuranDisplay.bookmarks.add("3:10:b, c");
		reader.findViewById(R.id.imgBookmark).performClick();
		Dialog shown = ShadowDialog.getLatestDialog();
		ListView list = shown.findViewById(R.id.listBookmarkList);
		// Entries show the surah padded to three digits, and the label is appended only when
		// present.
		assertEquals("Surah 001, Ayah 2, a", text(list.getAdapter().getView(0, null, list), R.id.bookmarktext));
		assertEquals("Surah 003, Ayah 10, b, c", text(list.getAdapter().getView(1, null, list), R.id.bookmarktext));
		list.getAdapter().getView(0, null, list).findViewById(R.id.deleteicon).performClick();
		assertEquals("Do you want to delete Surah 001, Ayah 2, a Bookmark?",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		button(DialogInterface.BUTTON_POSITIVE);
		assertEquals(Arrays.asList("3:10:b, c"), QuranDisplay.bookmarks);
		assertEquals("3:10:b, c\n", file(reader, "bookmarks.vm"));
		// The dialog is rebuilt after a delete, so the latest dialog below is the new one.
		shown.dismiss(); // Android's removeDialog dismisses it; Robolectric's only forgets it

		Dialog rebuilt = ShadowDialog.getLatestDialog();
		list = rebuilt.findViewById(R.id.listBookmarkList);
		assertEquals(1, list.getAdapter().getCount());
		// Opening an entry switches the existing reader to surah 3 in place instead of starting an
		// activity, then highlights ayah 10.
		list.performItemClick(null, 0, 0);
		idle();
		assertFalse(rebuilt.isShowing());
		assertEquals(3, QuranDisplay.surahNumber);
		assertEquals(200, ayahs(reader).getAdapter().getCount());
		assertEquals(YELLOW, background(row(reader, 10)));
	}

	/**
	 * The go-to dialog from the reader: both the name and the arrow open the surah picker, Cancel
	 * on the picker keeps the previous choice, and Goto starts a new reader.
	 */
	@Test
	public void readerGoToPicksSurahAndAyahAndCancelCloses() {
		QuranDisplay reader = openSurah(startMain(), 1);
		reader.findViewById(R.id.layoutGoto).performClick();
		Dialog go = ShadowDialog.getLatestDialog();
		go.findViewById(R.id.imgSurahDropDown).performClick();
		AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
		// Position 17 is surah 18; the negative button then discards the pick.
		picker.getListView().performItemClick(null, 17, 17);
		button(DialogInterface.BUTTON_NEGATIVE);
		assertEquals("1. Al-Fatiha", text(go.getWindow().getDecorView(), R.id.txtSurahName));
		go.findViewById(R.id.txtSurahName).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 17, 17);
		button(DialogInterface.BUTTON_POSITIVE);
		assertEquals("18. Al-Kahf", text(go.getWindow().getDecorView(), R.id.txtSurahName));
		SeekBar seek = go.findViewById(R.id.AyahSeekBar);
		// The seek bar runs from 0 to the ayah count minus one: Al-Kahf has 110 ayahs, so the
		// maximum is 109 and progress 9 is ayah 10.
		assertEquals(109, seek.getMax());
		seek.setProgress(9);
		assertEquals("Ayah 10", text(go.getWindow().getDecorView(), R.id.txtAyah));
		go.findViewById(R.id.ButtonGoto).performClick();
		QuranDisplay moved = next(reader, QuranDisplay.class);
		assertEquals(110, ayahs(moved).getAdapter().getCount());
		assertEquals(YELLOW, background(row(moved, 10)));

		moved.findViewById(R.id.layoutGoto).performClick();
		Dialog again = ShadowDialog.getLatestDialog();
		again.findViewById(R.id.ButtonCancel).performClick();
		assertFalse(again.isShowing());
		// Cancel starts nothing.
		assertNull(shadowOf(moved).getNextStartedActivity());
	}

	/**
	 * The surah strip lists surahs in reverse, so position 114 - 3 is surah 3; clicking switches
	 * the reader in place.
	 */
	@Test
	public void surahStripSwitchesReturnsAfterFiveSecondsAndHidesBySetting() {
		QuranDisplay reader = openSurah(startMain(), 1);
		Gallery strip = reader.findViewById(R.id.gllerySurahNames);
		strip.performItemClick(null, 114 - 3, 114 - 3);
		assertEquals(3, QuranDisplay.surahNumber);
		assertEquals(200, ayahs(reader).getAdapter().getCount());

		// the strip's own fling never ends under a paused clock: hand the touch to the app's listener
		// and move the strip as the finger would
		View.OnTouchListener touch = shadowOf(strip).getOnTouchListener();
		touch.onTouch(strip, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		strip.setSelection(40);
		touch.onTouch(strip, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
		// After the finger lifts, the strip stays where it was moved for five seconds: at four it
		// is still at 40, at six it is back at surah 3's position.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		assertEquals(40, strip.getSelectedItemPosition());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(114 - 3, strip.getSelectedItemPosition());

		reader.findViewById(R.id.layoutSettings).performClick();
		SettingActivity settings = next(reader, SettingActivity.class);
		((ListView) settings.findViewById(R.id.listMenu)).performItemClick(null, 10, 10);
		settings.onBackPressed();
		reader.onWindowFocusChanged(true);
		assertEquals(View.GONE, strip.getVisibility());
	}

	/**
	 * The right menu toggles on imgMenu; back first closes an open menu, and only with the menu
	 * closed does it finish and start the list again.
	 */
	@Test
	public void menuOpensAndClosesAndBackClosesItElseReturnsToTheListAtTheSurah() {
		QuranDisplay reader = openSurah(startMain(), 5);
		View menu = reader.findViewById(R.id.RightMenuSettings);
		reader.findViewById(R.id.imgMenu).performClick();
		assertEquals(View.VISIBLE, menu.getVisibility());
		reader.findViewById(R.id.imgMenu).performClick();
		assertEquals(View.GONE, menu.getVisibility());
		reader.findViewById(R.id.imgMenu).performClick();
		reader.onBackPressed();
		assertEquals(View.GONE, menu.getVisibility());
		assertFalse(reader.isFinishing());

		reader.onBackPressed();
		assertTrue(reader.isFinishing());
		MainActivity main = next(reader, MainActivity.class);
		// The list comes back scrolled so the surah just read, at position 4 for surah 5, is first
		// visible.
		assertEquals(4, ((ListView) main.findViewById(R.id.listMenu)).getFirstVisiblePosition());
	}

	/**
	 * A chosen translation whose file has gone: opening a surah shows a titled dialog and OK
	 * returns to the list.
	 */
	@Test
	public void aMissingChosenTranslationAsksAndOkReturnsToTheList() throws Exception {
		// An empty file under the translation path is enough for the choice to be offered.
		File urdu = new File(SettingActivity.translationPath + "Urdu.jbk");
		urdu.getParentFile().mkdirs();
		urdu.createNewFile();
		MainActivity main = startMain();
		main.findViewById(R.id.imgSettingMenu).performClick();
		SettingActivity settings = next(main, SettingActivity.class);
		((ListView) settings.findViewById(R.id.listMenu)).performItemClick(null, 7, 7);
		// Position 30 in the translation list, which the next assertions tie to Urdu.
		ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 30, 30);
		button(DialogInterface.BUTTON_POSITIVE);
		assertEquals("Urdu", QuranDisplay.translationName);
		settings.onBackPressed();
		// Deleting the file after choosing it is what makes the reader find it missing.
		assertTrue(urdu.delete());

		QuranDisplay reader = openSurah(main, 1);
		AlertDialog missing = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Urdu Translation not Found", shadowOf(missing).getTitle().toString());
		button(DialogInterface.BUTTON_POSITIVE);
		assertTrue(reader.isFinishing());
		next(reader, MainActivity.class);
	}

	/**
	 * The list screen's bookmark button: a hint when empty, otherwise a list that can delete or
	 * open entries.
	 */
	@Test
	public void mainBookmarksHintWhenEmptyListJumpsAndDeletes() throws Exception {
		MainActivity main = startMain();
		main.findViewById(R.id.imgBookmark123).performClick();
		assertEquals("No Bookmarks made yet. Long press any Ayah to bookmark it.",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		// A line with no label, 2:255, is allowed and is shown without a trailing label.
		QuranDisplay.bookmarks.addAll(Arrays.asList("4:12:x", "2:255"));
		main.findViewById(R.id.imgBookmark123).performClick();
		Dialog shown = ShadowDialog.getLatestDialog();
		ListView list = shown.findViewById(R.id.listBookmarkList);
		// The entry added second is shown at position 0, so the list is not in insertion order.
		assertEquals("Surah 002, Ayah 255", text(list.getAdapter().getView(0, null, list), R.id.bookmarktext));
		list.getAdapter().getView(0, null, list).findViewById(R.id.deleteicon).performClick();
		button(DialogInterface.BUTTON_POSITIVE);
		assertEquals(Arrays.asList("4:12:x"), QuranDisplay.bookmarks);
		assertEquals("4:12:x\n", file(main, "bookmarks.vm"));

		shown.dismiss(); // Android's removeDialog dismisses it; Robolectric's only forgets it
		list = ShadowDialog.getLatestDialog().findViewById(R.id.listBookmarkList);
		assertEquals("Surah 004, Ayah 12, x", text(list.getAdapter().getView(0, null, list), R.id.bookmarktext));
		// From the list screen, opening an entry starts a new reader at surah 4, which has 176
		// ayahs, with ayah 12 highlighted.
		list.performItemClick(null, 0, 0);
		QuranDisplay reader = next(main, QuranDisplay.class);
		assertEquals(176, ayahs(reader).getAdapter().getCount());
		assertEquals(YELLOW, background(row(reader, 12)));
	}

	/**
	 * The same go-to dialog from the list screen, where Goto starts the reader.
	 */
	@Test
	public void mainGoToOpensTheReaderAtThePickedSurahAndAyahAndCancelCloses() {
		MainActivity main = startMain();
		main.findViewById(R.id.imgGoto).performClick();
		Dialog go = ShadowDialog.getLatestDialog();
		go.findViewById(R.id.ButtonCancel).performClick();
		assertFalse(go.isShowing());

		main.findViewById(R.id.imgGoto).performClick();
		go = ShadowDialog.getLatestDialog();
		go.findViewById(R.id.txtSurahName).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 35, 35);
		button(DialogInterface.BUTTON_NEGATIVE);
		assertEquals("1. Al-Fatiha", text(go.getWindow().getDecorView(), R.id.txtSurahName));
		go.findViewById(R.id.imgSurahDropDown).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 35, 35);
		button(DialogInterface.BUTTON_POSITIVE);
		assertEquals("36. Ya-Sin", text(go.getWindow().getDecorView(), R.id.txtSurahName));
		SeekBar seek = go.findViewById(R.id.AyahSeekBar);
		// Ya-Sin has 83 ayahs, so the maximum is 82 and progress 19 is ayah 20.
		assertEquals(82, seek.getMax());
		seek.setProgress(19);
		assertEquals("Ayah 20", text(go.getWindow().getDecorView(), R.id.txtAyah));
		go.findViewById(R.id.ButtonGoto).performClick();
		QuranDisplay reader = next(main, QuranDisplay.class);
		assertEquals(83, ayahs(reader).getAdapter().getCount());
		assertEquals(YELLOW, background(row(reader, 20)));
	}

	/**
	 * Back on the list always asks first; negative shares, neutral opens the market, positive
	 * finishes.
	 */
	@Test
	public void backOnTheListAsksThenClosesSharesOrOpensTheMarket() {
		MainActivity main = startMain();
		main.onBackPressed();
		assertEquals("Are you sure to close the app?",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		button(DialogInterface.BUTTON_NEGATIVE);
		Intent chooser = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the share intent, whose text ends with the store link for this
		// package.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + main.getPackageName()));

		main.onBackPressed();
		button(DialogInterface.BUTTON_NEUTRAL);
		assertEquals("market://search?q=pub:SampleStudio", shadowOf(main).getNextStartedActivity().getDataString());
		// Makes Robolectric throw when no activity can take an intent, so the app's fallback toast
		// is shown.
		shadowOf(main.getApplication()).checkActivities(true);
		main.onBackPressed();
		button(DialogInterface.BUTTON_NEUTRAL);
		assertEquals("Couldn't launch the market", ShadowToast.getTextOfLatestToast());

		main.onBackPressed();
		button(DialogInterface.BUTTON_POSITIVE);
		assertTrue(main.isFinishing());
	}

	/**
	 * A snapshot of the persisted settings in fixed order: index 0 is the Arabic font size and 10
	 * the strip mode.
	 */
	static List<Object> settings() {
		return Arrays.asList(QuranDisplay.arabicFontSize, QuranDisplay.arabicColor, QuranDisplay.translationSize,
				QuranDisplay.translationColor, QuranDisplay.backgroundColor, QuranDisplay.ayahColor,
				QuranDisplay.bookmarkColor, QuranDisplay.qariName, QuranDisplay.translationName, QuranDisplay.windowFlags,
				QuranDisplay.galleryMode, QuranDisplay.gotoSurah, QuranDisplay.gotoAyah);
	}

	/**
	 * Adds a bookmark and changes two settings, clears the statics as a fresh process would have
	 * them, and expects everything back after opening a surah.
	 */
	@Test
	public void bookmarksAndSettingsSurviveARestart() {
		QuranDisplay reader = openSurah(startMain(), 2);
		addBookmark(reader, 3, "kept");
		reader.findViewById(R.id.layoutSettings).performClick();
		SettingActivity settingsScreen = next(reader, SettingActivity.class);
		ListView rows = settingsScreen.findViewById(R.id.listMenu);
		rows.performItemClick(null, 0, 0);
		// Option 1 in the first settings row gives the Arabic size 14 checked below.
		ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
		button(DialogInterface.BUTTON_POSITIVE);
		rows.performItemClick(null, 10, 10);
		settingsScreen.onBackPressed();
		reader.onWindowFocusChanged(true);
		List<Object> saved = settings();
		assertEquals(14, saved.get(0));
		assertEquals(1, saved.get(10));

		// a new process: statics as a fresh JVM has them
		MainActivity.firstRun = true;
		QuranDisplay.bookmarks.clear();
		QuranDisplay.arabicFontSize = QuranDisplay.arabicColor = QuranDisplay.translationSize = 0;
		QuranDisplay.translationColor = QuranDisplay.backgroundColor = QuranDisplay.ayahColor = 0;
		QuranDisplay.bookmarkColor = QuranDisplay.windowFlags = QuranDisplay.galleryMode = 0;
		// Overwrites the snapshot's fields other than qariName, so the comparison below rests on
		// what the restart loads.
		QuranDisplay.gotoSurah = QuranDisplay.gotoAyah = 1;
		QuranDisplay.translationName = "x";
		QuranDisplay again = openSurah(startMain(), 2);
		assertEquals(saved, settings());
		assertEquals(Arrays.asList("2:3:kept"), QuranDisplay.bookmarks);
		assertEquals(View.GONE, again.findViewById(R.id.gllerySurahNames).getVisibility());
		assertEquals(CYAN, background(row(again, 3)));
	}
}
