/*
 * Exercises reciter choice, audio download, playback, phone calls, repeat and ayah timing. reset
 * puts the static player and download state back and gives the test a new MediaPlayer. putAudio
 * places a surah's file where the app looks and registers a duration with ShadowMediaPlayer, so
 * playback follows the looper clock that idleFor advances. Downloads go through
 * LocalDownloadServer, which the JVM proxy settings route the app's requests to, and run on real
 * background threads, so await sleeps in real time while idling the main looper until a condition
 * holds. heldDownload keeps a request open so cancelling can be tested mid-download.
 */
package com.lanrera.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.telephony.TelephonyManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.prosmartapps.quran.easy.translation.R;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class RecitationTest {

	/**
	 * Each test gets a fresh MediaPlayer, since a test may leave the previous one released.
	 */
	@Before
	public void reset() {
		MainActivity.firstRun = true;
		MainActivity.loadedReciter = "";
		MainActivity.menuOpen = false;
		QuranDisplay.qariName = "Sheikh_Sudais";
		QuranDisplay.surahNumber = 1;
		QuranDisplay.ayahNumber = 0;
		QuranDisplay.playbackPaused = false;
		QuranDisplay.repeatCount = QuranDisplay.repeatRemaining = QuranDisplay.repeatMode = 0;
		QuranDisplay.audioDownloadTask = null;
		// A timer left from an earlier test would otherwise keep moving the ayah on.
		QuranDisplay.positionTimer = null;
		QuranDisplay.mediaPlayer = new MediaPlayer();
		QuranDisplay.leftMenuShown = false;
		QuranDisplay.pausedByCall = false;
		QuranDisplay.downloadingAll = false;
		QuranDisplay.translationIndex = 0;
		QuranDisplay.bookmarks.clear();
		QuranDisplay.refreshPending = false;
		// computed once when the class loads; the host gives each test its own storage dir
		QuranDisplay.audioRootDir = Environment.getExternalStorageDirectory() + "/AlQuranPro/";
	}

	/**
	 * The number is padded to three digits, so surah 5 maps to Audio/Sheikh_Sudais/005_01.dat
	 * under the storage directory.
	 */
	static String audioPath(String qari, int surah) {
		return Environment.getExternalStorageDirectory() + "/AlQuranPro/Audio/" + qari + "/"
				+ String.format("%03d_01.dat", surah);
	}

	/** Puts a surah's one audio file where the app looks and tells the host its length. */
	static File putAudio(String qari, int surah, boolean file) throws Exception {
		// With file false only the duration is registered, leaving the file for a download to
		// create.
		File audio = new File(audioPath(qari, surah));
		audio.getParentFile().mkdirs();
		if (file) {
			audio.createNewFile();
		}
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio.getPath()),
				new ShadowMediaPlayer.MediaInfo(surah == 1 ? 8000 : 7000, 0));
		return audio;
	}

	static File putAudio(int surah) throws Exception {
		return putAudio("Sheikh_Sudais", surah, true);
	}

	/** Plays on until the surah's audio ends and the reader is started again. */
	static Intent untilTheSurahEnds(QuranDisplay d) {
		// At most 1000 steps of 10 ms, so 10 s of looper time; peeking leaves the intent for the
		// final get.
		for (int i = 0; i < 1000 && shadowOf(d).peekNextStartedActivity() == null; i++) {
			idleFor(10);
		}
		return shadowOf(d).getNextStartedActivity();
	}

	static void idleFor(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Waits for the download's background thread while running the main looper. */
	static void await(BooleanSupplier done) throws InterruptedException {
		// Up to 6000 sleeps of 10 ms, about a minute of real time, then the assertion fails if the
		// condition never held.
		for (int i = 0; i < 6000 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			idle();
		}
		assertTrue(done.getAsBoolean());
	}

	/**
	 * Reports the resource the image was made from, falling back to the background when no image
	 * drawable is set.
	 */
	static int imageOf(View view) {
		ImageView image = (ImageView) view;
		return shadowOf(image.getDrawable() != null ? image.getDrawable() : image.getBackground()).getCreatedFromResId();
	}

	static void click(View parent, int id) {
		parent.findViewById(id).performClick();
		idle();
	}

	/** Answers the "Audio File Not Found" dialog that play shows without audio. */
	static void playWithoutAudio(QuranDisplay d, int choice) {
		click(d.getWindow().getDecorView(), R.id.layoutPlay);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Audio File Not Found", shadowOf(dialog).getTitle());
		// The choice is a list position: 0 downloads this surah, 1 downloads every missing surah,
		// 2 leaves playback paused, as the tests below show.
		dialog.getListView().performItemClick(null, choice, choice);
		idle();
	}

	/**
	 * The server is keyed by full URL because a proxied request names the whole URL; remote files
	 * end in .mp3.
	 */
	static final String URL = "http://www.quran-audio.example/AlZikarData/Audio/Sheikh_Sudais/";

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Starts on the surah list and opens a surah from it. */
	static QuranDisplay open(int surah) throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView list = main.findViewById(R.id.listMenu);
		// Builds the reader from the list's intent, then idles so playback started on resume gets
		// going.
		list.performItemClick(null, surah - 1, 0);
		QuranDisplay display = (QuranDisplay) AppLauncher.follow(shadowOf(main).getNextStartedActivity());
		idle();
		return display;
	}

	@Test
	public void reciterMenuOnTheMainScreen() throws Exception {
		// Gives the first reciter in the menu audio for surah 1, so its list icons differ from the
		// second surah's.
		putAudio("Ahmed_Al_Ajmi", 1, true);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		View menu = main.findViewById(R.id.LeftMenuQari);
		Button button = main.findViewById(R.id.textRecitorMenu);
		button.performClick();
		assertEquals(View.VISIBLE, menu.getVisibility());
		button.performClick();
		assertEquals(View.GONE, menu.getVisibility());

		// Zeroing the counts shows that choosing a reciter loads them again.
		Arrays.fill(MainActivity.audioFileCounts, 0);
		button.performClick();
		main.findViewById(R.id.layoutQari1).performClick();
		assertEquals(View.GONE, menu.getVisibility());
		assertEquals("Ahmed Al Ajmi", button.getText().toString());
		assertEquals("Ahmed_Al_Ajmi", QuranDisplay.qariName);
		assertEquals("AlreadyPurchased", main.getPreference("PurchaseStatus"));
		// Index 113 is surah 114; its count is 1 once the reciter's data is loaded.
		assertEquals(1, MainActivity.audioFileCounts[113]);
		ListView list = main.findViewById(R.id.listMenu);
		assertEquals(R.drawable.audio_found, imageOf(list.getAdapter().getView(0, null, list).findViewById(R.id.downloadIcon)));
		assertEquals(R.drawable.audio_not_found, imageOf(list.getAdapter().getView(1, null, list).findViewById(R.id.downloadIcon)));
	}

	/**
	 * The same menu in the reader opens from the name button and closes from imgRecitorMenu; a
	 * reciter with no audio leads straight to the missing-audio dialog.
	 */
	@Test
	public void reciterMenuInTheReader() throws Exception {
		putAudio(1);
		QuranDisplay d = open(1);
		View menu = d.findViewById(R.id.LeftMenuQari);
		Button button = d.findViewById(R.id.textQariName);
		button.performClick();
		assertEquals(View.VISIBLE, menu.getVisibility());
		d.findViewById(R.id.imgRecitorMenu).performClick();
		assertEquals(View.GONE, menu.getVisibility());

		Arrays.fill(MainActivity.audioFileCounts, 0);
		d.findViewById(R.id.imgRecitorMenu).performClick();
		click(d.getWindow().getDecorView(), R.id.layoutQari2);
		assertEquals(View.GONE, menu.getVisibility());
		assertEquals("Ali Al Hothaify", button.getText().toString());
		assertEquals("Ali_Al_Hothaify", QuranDisplay.qariName);
		assertEquals(1, MainActivity.audioFileCounts[113]);
		assertEquals("Audio File Not Found", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
	}

	@Test
	public void playWithoutAudioDownloadsTheSurahAndPlays() throws Exception {
		try (LocalDownloadServer server = new LocalDownloadServer()) {
			// The server answers with 4096 zero bytes; the player's duration comes from putAudio,
			// not from the bytes.
			server.serve(URL + "001_01.mp3", new byte[4096]);
			File audio = putAudio("Sheikh_Sudais", 1, false);
			QuranDisplay d = open(1);
			playWithoutAudio(d, 2);
			assertTrue(QuranDisplay.playbackPaused);
			assertEquals(R.drawable.play, imageOf(d.playPauseImage));

			playWithoutAudio(d, 0);
			// a small file may arrive before the looper runs again, so the dialog may be closed already
			ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
			await(() -> QuranDisplay.audioDownloadTask == null);
			// The message counts parts, here one part for surah 1.
			assertTrue(shadowOf(progress).getMessage().toString().matches("Downloading Audio Surah: 1 Part \\n\\(\\d of 1\\)"));
			assertTrue(audio.exists());
			// The download ends as the .dat file with no .mp3 left behind.
			assertFalse(new File(audio.getPath().replace(".dat", ".mp3")).exists());
			assertTrue(QuranDisplay.mediaPlayer.isPlaying());
			assertEquals(R.drawable.pause, imageOf(d.playPauseImage));
		}
	}

	/**
	 * Surah 2 is already local and not served, so asking for it would fail with a toast; its
	 * absence confirms only missing surahs are fetched.
	 */
	@Test
	public void downloadAllFromALaterSurahGoesThroughEveryMissingOneAndPlaysTheOpenSurah() throws Exception {
		try (LocalDownloadServer server = new LocalDownloadServer()) {
			for (int s = 1; s <= 114; s++) {
				if (s != 2) {
					server.serve(URL + String.format("%03d_01.mp3", s), new byte[100]);
				}
			}
			putAudio(2);
			putAudio("Sheikh_Sudais", 1, false);
			putAudio("Sheikh_Sudais", 5, false);
			QuranDisplay d = open(5);
			playWithoutAudio(d, 1);
			boolean[] dropped = { false }; // the reader holds the running download until the chain ends
			// Sets dropped if the task reference is ever null while the chain still runs; the wait
			// ends once downloadingAll is false.
			await(() -> (dropped[0] |= QuranDisplay.downloadingAll && QuranDisplay.audioDownloadTask == null) || !QuranDisplay.downloadingAll);
			assertFalse(dropped[0]);
			for (int s = 1; s <= 114; s++) {
				assertTrue("surah " + s, MainActivity.hasAudioFiles(s - 1));
			}
			assertNull(ShadowToast.getTextOfLatestToast());
			assertTrue(QuranDisplay.mediaPlayer.isPlaying());
			// After the chain the open surah 5 plays, not the last one downloaded.
			assertEquals(DataSource.toDataSource(audioPath("Sheikh_Sudais", 5)), shadowOf(QuranDisplay.mediaPlayer).getDataSource());
		}
	}

	/** Starts surah 1's download from the list while stall holds the server; returns its dialog. */
	static ProgressDialog heldDownload(LocalDownloadServer server, Socket stall) throws Exception {
		server.serve(URL + "001_01.mp3", new byte[4096]);
		// an unfinished request holds the server, so the app's request waits in fetchFile
		stall.getOutputStream().write("GET / HTTP/1.1\r\n".getBytes());
		playWithoutAudio(open(1), 0);
		ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
		// Polls every thread's stack for a frame named fetchFile, which shows the app's request is
		// in flight.
		await(() -> Thread.getAllStackTraces().values().stream().anyMatch(t -> Arrays.toString(t).contains("fetchFile")));
		return progress;
	}

	/**
	 * Cancel asks for confirmation and hides the progress; No shows the progress again, Yes stops
	 * the download and leaves neither file and no toast.
	 */
	@Test
	public void cancelAsksAndYesStopsTheDownload() throws Exception {
		try (LocalDownloadServer server = new LocalDownloadServer();
				Socket stall = new Socket("127.0.0.1", Integer.getInteger("http.proxyPort"))) {
			ProgressDialog progress = heldDownload(server, stall);
			progress.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			idle();
			AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("Download Cancel", shadowOf(ask).getTitle());
			assertFalse(progress.isShowing());
			ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
			idle();
			assertTrue(progress.isShowing());

			progress.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			idle();
			ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			idle();
			// Closing the stall lets the held request go through so the download task can end.
			stall.close();
			await(() -> QuranDisplay.audioDownloadTask == null);
			assertTrue(QuranDisplay.playbackPaused);
			assertFalse(new File(audioPath("Sheikh_Sudais", 1).replace(".dat", ".mp3")).exists());
			assertFalse(new File(audioPath("Sheikh_Sudais", 1)).exists());
			assertNull(ShadowToast.getTextOfLatestToast());
		}
	}

	/**
	 * If the download finishes while the cancel question is open, answering No does not bring the
	 * progress back and the file stays.
	 */
	@Test
	public void aDownloadThatEndsWhileCancelIsAskedLeavesNoToContinue() throws Exception {
		try (LocalDownloadServer server = new LocalDownloadServer();
				Socket stall = new Socket("127.0.0.1", Integer.getInteger("http.proxyPort"))) {
			ProgressDialog progress = heldDownload(server, stall);
			progress.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			idle();
			AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
			stall.close();
			await(() -> QuranDisplay.audioDownloadTask == null);
			ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
			idle();
			assertFalse(progress.isShowing());
			assertTrue(new File(audioPath("Sheikh_Sudais", 1)).exists());
		}
	}

	/**
	 * A 404 from the server and a refused connection both end in the same toast with playback left
	 * paused.
	 */
	@Test
	public void serverErrorOrRefusedConnectionEndsInTheNetworkToast() throws Exception {
		try (LocalDownloadServer server = new LocalDownloadServer()) {
			QuranDisplay d = open(1);
			playWithoutAudio(d, 0);
			await(() -> QuranDisplay.audioDownloadTask == null);
			assertEquals("Error in Network Connection", ShadowToast.getTextOfLatestToast());
			assertEquals(R.drawable.play, imageOf(d.playPauseImage));

			ShadowToast.reset();
			// The socket closes at the end of the block, so nothing listens on the proxy port the
			// app then uses.
			try (ServerSocket closed = new ServerSocket(0)) {
				System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
			}
			playWithoutAudio(d, 0);
			await(() -> QuranDisplay.audioDownloadTask == null);
			assertEquals("Error in Network Connection", ShadowToast.getTextOfLatestToast());
			assertTrue(QuranDisplay.playbackPaused);
			assertFalse(new File(audioPath("Sheikh_Sudais", 1).replace(".dat", ".mp3")).exists());
		}
	}

	/**
	 * Pause and resume keep the position; a tap while paused only moves the start, and the next
	 * play begins at that ayah in a new player.
	 */
	@Test
	public void playPauseResumeAndATappedAyahStartsTheNextPlay() throws Exception {
		putAudio(1);
		QuranDisplay d = open(1);
		MediaPlayer first = QuranDisplay.mediaPlayer;
		assertTrue(first.isPlaying());
		idleFor(500);
		click(d.getWindow().getDecorView(), R.id.layoutPlay);
		assertFalse(QuranDisplay.mediaPlayer.isPlaying());
		assertEquals(R.drawable.play, imageOf(d.playPauseImage));
		int at = QuranDisplay.mediaPlayer.getCurrentPosition();
		click(d.getWindow().getDecorView(), R.id.layoutPlay);
		assertTrue(QuranDisplay.mediaPlayer.isPlaying());
		assertEquals(at, QuranDisplay.mediaPlayer.getCurrentPosition());

		click(d.getWindow().getDecorView(), R.id.imgPlayPause);
		ListView ayahs = d.findViewById(R.id.SurahTextList);
		ayahs.performItemClick(null, 2, 2);
		idle();
		assertFalse(QuranDisplay.mediaPlayer.isPlaying());
		click(d.getWindow().getDecorView(), R.id.imgPlayPause);
		assertTrue(QuranDisplay.mediaPlayer.isPlaying());
		assertEquals(3, QuranDisplay.ayahNumber);
		// Surah 1's 8000 ms split evenly over ayah 0 to 7 gives 1000 ms each, so ayah 3 starts at
		// 3000.
		assertEquals(3000, QuranDisplay.mediaPlayer.getCurrentPosition());
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState()); // the new play released it
	}

	/**
	 * After 1500 ms ayah 1 is current; when the surah's audio ends the reader starts itself again
	 * on surah 2 from ayah 0 and keeps playing.
	 */
	@Test
	public void playbackFollowsTheAyahsIntoTheNextSurah() throws Exception {
		putAudio(1);
		putAudio(2);
		QuranDisplay d = open(1);
		idleFor(1500);
		assertEquals(1, QuranDisplay.ayahNumber);
		ListView ayahs = d.findViewById(R.id.SurahTextList);
		View row = ayahs.getAdapter().getView(0, null, ayahs).findViewById(R.id.txtarabicinsurahlist);
		assertEquals(QuranDisplay.ayahColor, ((android.graphics.drawable.ColorDrawable) row.getBackground()).getColor());
		Intent next = untilTheSurahEnds(d);
		// Both statics are checked only after the finished reader's looper has settled.
		idleFor(100); // the finished reader's looper runs on until the next reader is up
		assertEquals(2, QuranDisplay.surahNumber);
		assertEquals(0, QuranDisplay.ayahNumber);
		QuranDisplay d2 = (QuranDisplay) AppLauncher.follow(next);
		idle();
		assertTrue(QuranDisplay.mediaPlayer.isPlaying());
		assertEquals(0, QuranDisplay.ayahNumber);
		idleFor(1500);
		assertEquals(1, QuranDisplay.ayahNumber);
	}

	/**
	 * Ringing pauses and a return to idle resumes; an answered call pauses and idle afterwards
	 * leaves playback paused.
	 */
	@Test
	public void phoneCallsPausePlaybackAndAnEndedRingResumesIt() throws Exception {
		putAudio(1);
		QuranDisplay d = open(1);
		org.robolectric.shadows.ShadowTelephonyManager phone = shadowOf((TelephonyManager) d.getSystemService(Context.TELEPHONY_SERVICE));
		phone.setCallState(TelephonyManager.CALL_STATE_RINGING);
		assertFalse(QuranDisplay.mediaPlayer.isPlaying());
		assertEquals(R.drawable.play, imageOf(d.playPauseImage));
		phone.setCallState(TelephonyManager.CALL_STATE_IDLE);
		assertTrue(QuranDisplay.mediaPlayer.isPlaying());
		phone.setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
		assertFalse(QuranDisplay.mediaPlayer.isPlaying());
		phone.setCallState(TelephonyManager.CALL_STATE_IDLE);
		assertFalse(QuranDisplay.mediaPlayer.isPlaying());
		assertTrue(QuranDisplay.playbackPaused);
	}

	/**
	 * Sets repeat from the radio dialog and confirms with Done.
	 */
	static void repeatByRadio(QuranDisplay d, int radio) {
		click(d.getWindow().getDecorView(), R.id.layoutRepeat);
		Dialog dialog = ShadowDialog.getLatestDialog();
		((RadioButton) dialog.findViewById(radio)).setChecked(true);
		dialog.findViewById(R.id.passtypeDone).performClick();
		idle();
	}

	/**
	 * Sets repeat from the list dialog and confirms with the positive button.
	 */
	static void repeatByList(QuranDisplay d, int option) {
		click(d.getWindow().getDecorView(), R.id.imgRepeat);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getListView().performItemClick(null, option, option);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	/**
	 * Both dialogs share one repeat state, and with no audio for the surah repeat is refused with
	 * a toast.
	 */
	@Test
	public void repeatIsSetFromBothDialogsOnlyWithTheSurahAudio() throws Exception {
		putAudio(1);
		QuranDisplay d = open(1);
		repeatByRadio(d, R.id.ra5Times);
		assertEquals(2, QuranDisplay.repeatMode);
		assertEquals(5, QuranDisplay.repeatRemaining);
		assertEquals(R.drawable.repeat_on, imageOf(d.repeatImage));
		// List option 5 is the unlimited surah repeat, stored as a count of 12.
		repeatByList(d, 5);
		assertEquals(12, QuranDisplay.repeatCount);
		click(d.getWindow().getDecorView(), R.id.layoutRepeat);
		Dialog radios = ShadowDialog.getLatestDialog();
		assertTrue(((RadioButton) radios.findViewById(R.id.raSurahUnlimtTime)).isChecked());
		radios.findViewById(R.id.passtypeDone).performClick(); // Done without a change keeps the mode
		assertEquals(5, QuranDisplay.repeatMode);
		assertEquals(12, QuranDisplay.repeatRemaining);
		repeatByList(d, 0);
		assertEquals(0, QuranDisplay.repeatRemaining);
		assertEquals(R.drawable.repeat_off, imageOf(d.repeatImage));

		// Surah 3 has no audio here, which makes the radio choice fail.
		QuranDisplay.surahNumber = 3;
		repeatByRadio(d, R.id.raUnlimitTimes);
		assertEquals("Repeat can not function if Surah audio is not downloaded", ShadowToast.getTextOfLatestToast());
		assertEquals(0, QuranDisplay.repeatCount);
		assertEquals(R.drawable.repeat_off, imageOf(d.repeatImage));
	}

	/**
	 * Two plays per ayah keep ayah 0 current past its first 1000 ms; list option 4 holds ayah 1
	 * through 3000 ms; option 5 restarts the surah when it ends.
	 */
	@Test
	public void repeatCountsThePlaysOfAnAyahAndSurahRepeatReopensTheSurah() throws Exception {
		putAudio(1);
		QuranDisplay d = open(1);
		repeatByRadio(d, R.id.ra2Times);
		idleFor(1500);
		assertEquals(0, QuranDisplay.ayahNumber);
		idleFor(1000);
		assertEquals(1, QuranDisplay.ayahNumber);
		repeatByList(d, 4);
		idleFor(3000);
		assertEquals(1, QuranDisplay.ayahNumber);
		repeatByList(d, 5);
		Intent again = untilTheSurahEnds(d);
		idleFor(100);
		assertEquals(1, QuranDisplay.surahNumber);
		assertEquals(0, QuranDisplay.ayahNumber);
		assertEquals(QuranDisplay.class.getName(), again.getComponent().getClassName());
	}

	@Test
	public void pointerFilesGiveOneAudioFileASurahAndEvenlySpacedAyahTimes() throws Exception {
		for (String reciter : org.robolectric.RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.Qari)) {
			// Spaces in a reciter name become underscores in qariName.
			QuranDisplay.qariName = reciter.replace(' ', '_');
			MainActivity.loadedReciter = "";
			Arrays.fill(MainActivity.audioFileCounts, 0);
			Robolectric.buildActivity(MainActivity.class).setup();
			// Every surah gets exactly one audio file per reciter.
			for (int count : MainActivity.audioFileCounts) {
				assertEquals(reciter, 1, count);
			}
		}
		QuranDisplay.qariName = "Sheikh_Sudais";
		putAudio(114);
		QuranDisplay d = open(114);
		assertEquals("Audio/Sheikh_Sudais/114_01.dat", d.currentAudioPath());
		assertEquals(0, d.startTime);
		// Surah 114's 7000 ms over ayahs 0 to 6 gives 1000 ms each: ayah 0 spans 0 to 1000, and
		// the tap on position 5 below gives ayah 6, 6000 to 7000.
		assertEquals(1000, d.endTime);
		((ListView) d.findViewById(R.id.SurahTextList)).performItemClick(null, 5, 5);
		assertEquals(6000, d.startTime);
		assertEquals(7000, d.endTime);
	}

	@Test
	public void theListShowsAudioFoundOnceTheSurahAudioIsThere() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView list = main.findViewById(R.id.listMenu);
		assertEquals(R.drawable.audio_not_found, imageOf(list.getAdapter().getView(2, null, list).findViewById(R.id.downloadIcon)));
		putAudio(3);
		// The icon is worked out anew on each getView, so the new file shows without rebuilding
		// the screen.
		assertEquals(R.drawable.audio_found, imageOf(list.getAdapter().getView(2, null, list).findViewById(R.id.downloadIcon)));
	}
}
