/*
 * Runs the main screen: a list of surahs, a slide-in reciter menu, a go-to dialog and a bookmark
 * dialog, and it saves display settings. On first creation in a process, onCreate loads
 * settings.vm and bookmarks.vm into static fields of QuranDisplay, reads surahInformation.txt,
 * then calls loadSurahData. loadSurahData reads the current reciter's .twa pointer asset through
 * openPointerFile, readCurrentPointer and readOffsetValue to fill the static audioFileCounts,
 * which hasAudioFiles checks against files on external storage. Settings must be loaded before
 * loadSurahData, because qariName picks the asset. Every byte reader needs openPointerFile to have
 * filled pointerStream first.
 */
package com.lanrera.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.prosmartapps.quran.easy.translation.R;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@SuppressLint("InflateParams")
public class MainActivity extends AppCompatActivity
		implements OnClickListener {
	public static int lastSurahIndex;
	String pendingReciter;
	RelativeLayout qari1Layout;
	RelativeLayout qari2Layout;
	RelativeLayout qari3Layout;
	RelativeLayout qari4Layout;
	RelativeLayout qari5Layout;
	RelativeLayout qari6Layout;
	RelativeLayout qari7Layout;
	RelativeLayout leftMenuLayout;
	private ImageView bookmarkImage;
	ImageView settingsMenuImage;
	private ImageView gotoImage;
	String[] bookmarkItems;
	Activity activity;

	/**
	 * One-based surah number; onCreate scrolls the list so this surah's row (index selectedSurah -
	 * 1) is shown.
	 */
	public static int selectedSurah = 1;
	/**
	 * Returns true only if the reciter folder exists and every one of the surah's audioFileCounts
	 * files is present; it returns false on the first missing file. surahIndex is zero-based, so
	 * surahIndex 1 with j 6 checks "002_07.dat". If the count is 0 and the folder exists, the
	 * result is true. The counts must come from loadSurahData for the same qariName, or the wrong
	 * number of files is checked.
	 */
	public static boolean hasAudioFiles(int surahIndex)
	{
		boolean retValue = false;

		File file1;
		file1 = new File(Environment.getExternalStorageDirectory()+"/AlQuranPro/Audio/"+QuranDisplay.qariName+"/");
		if(file1.exists()){
			retValue = true;
			for(int j = 0; j < audioFileCounts[surahIndex]; j++){
				// file names are the zero-padded surah and audio file numbers, e.g. 001_07.dat
				StringBuffer sBfile2 = new StringBuffer(file1.toString()+"/");
				// Builds three digits of the one-based surah number and two of the file number
				// from integer division and remainder added to '0', for example 114 gives
				// '1','1','4'.
				String filePath = sBfile2.append((char) (( (surahIndex+1) / 100) + '0'))
						.append((char) (((((surahIndex+1) % 100)) / 10) + '0')).append((char) (((((surahIndex+1) % 100)) % 10)
								+ '0')).append("_").append((char) ((j+1) / 10 + '0')).append((char) (( (j+1) % 10) + '0'))
								.append(".dat").toString();

				if(!new File(filePath).exists()){
					retValue=false;
					break;
				}

			}}
		return retValue;
	}
	/**
	 * reciter is a zero-based index into R.array.Qari, matching the seven menu rows in onClick.
	 * Both branches set qariName and the button text and reload counts the same way.
	 */
	private void selectReciter(int reciter){
		String sReciterAndTranslations[] = getResources().getStringArray(R.array.Qari);
		reciterButton = (Button) findViewById(R.id.textRecitorMenu);

		// The single | evaluates both tests. The first branch is taken when the stored status is
		// "AlreadyPurchased" or the chosen name is "Sheikh Sudais".
		if(("AlreadyPurchased".equals(getPreference("PurchaseStatus")))|("Sheikh Sudais".equals(sReciterAndTranslations[reciter]))){
			QuranDisplay.qariName = sReciterAndTranslations[reciter];
			reciterButton.setText(QuranDisplay.qariName);
			// The button shows the name with spaces, while qariName keeps underscores, the form
			// used for the audio folder and the "<name>.twa" pointer asset.
			QuranDisplay.qariName = QuranDisplay.qariName.replace(" ", "_");
			// Reloads unless loadedReciter is the very String object now in qariName.
			// loadSurahData assigns that object, so a fresh replace() result normally triggers a
			// reload.
			if(loadedReciter != QuranDisplay.qariName){
				loadSurahData();
			}
			// A new adapter is set so the list rebuilds its rows after audioFileCounts may have
			// changed.
			SurahAdapter arrayAdapter = new SurahAdapter(this, this,
					R.layout.surah_activity, surahNames);
			surahList.setAdapter(arrayAdapter);
		}else{
			pendingReciter = sReciterAndTranslations[reciter];
			applyPendingReciter();
		}
	}

	// entry has the form "surah:ayah"
	void openSurahAyah(String surahAyah) {
		// For "2:255" this sets surahNumber 2, ayahNumber 255 and pendingSelection 255. A missing
		// ":" part throws ArrayIndexOutOfBoundsException, and a non-numeric part throws
		// NumberFormatException.
		surahAyahParts = surahAyah.split(":");
		QuranDisplay.surahNumber = Integer.parseInt(surahAyahParts[0]);
		QuranDisplay.ayahNumber = Integer.parseInt(surahAyahParts[1]);
		QuranDisplay.pendingSelection = Integer.parseInt(surahAyahParts[1]);
		Intent intent = new Intent(getApplicationContext(), QuranDisplay.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	/**
	 * Toggles the reciter menu. The static menuOpen flag records which animation to play next and
	 * is shared with onClick, which also closes the menu.
	 */
	private OnClickListener reciterListener = new OnClickListener() {
		public void onClick(View v) {

			if (menuOpen) {

				Animation animation = AnimationUtils.loadAnimation(
						MainActivity.this, R.anim.top_out_setting);
				leftMenuLayout.setVisibility(View.GONE);
				leftMenuLayout.startAnimation(animation);
				menuOpen = false;

			} else {

				Animation animation = AnimationUtils.loadAnimation(
						MainActivity.this, R.anim.top_in_setting);
				leftMenuLayout.setVisibility(View.VISIBLE);
				leftMenuLayout.startAnimation(animation);

				menuOpen = true;

			}

		}
	};

	/**
	 * Number of audio files per surah for loadedReciter, indexed by zero-based surah and filled by
	 * loadSurahData from the low byte of each pointer entry.
	 */
	public static int[] audioFileCounts = new int[114];
	/**
	 * Reciter whose counts are in audioFileCounts. Empty until the first loadSurahData, so the
	 * first onCreate always loads.
	 */
	public static String loadedReciter = "";

	private Button reciterButton;

	private OnClickListener gotoListener = new MenuClickListener(this);

	/**
	 * Static, so the open or closed state outlives this activity instance while leftMenuLayout
	 * belongs to the current one.
	 */
	static boolean menuOpen = false;

	private int[] moreAppsImageIds = { R.drawable.moreapps };

	/**
	 * Handles the seven reciter rows and the settings icon registered in onCreate. Any click that
	 * reaches here also closes the reciter menu if it is open.
	 */
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.layoutQari1:
			selectReciter(0);
			break;
		case R.id.layoutQari2:
			selectReciter(1);
			break;
		case R.id.layoutQari3:
			selectReciter(2);
			break;
		case R.id.layoutQari4:
			selectReciter(3);
			break;
		case R.id.layoutQari5:
			selectReciter(4);
			break;
		case R.id.layoutQari6:
			selectReciter(5);
			break;
		case R.id.layoutQari7:
			selectReciter(6);
			break;
		case R.id.imgSettingMenu:

			// Sets navigationState to 1 before launching, so SettingActivity can read it.
			SettingActivity.navigationState = 1;
			Intent i = new Intent(getApplicationContext(),
					SettingActivity.class);
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(i);
			break;

		}

		// Runs after every case, so picking a reciter or opening settings also slides the menu
		// away.
		if (menuOpen) {

			Animation animation = AnimationUtils.loadAnimation(MainActivity.this,
					R.anim.top_out_setting);
			leftMenuLayout.setVisibility(View.GONE);
			leftMenuLayout.startAnimation(animation);
			menuOpen = false;

		} 
	}

	private View.OnClickListener surahDropdownListener = new SurahPickerListener(this);

	TextView surahNameText, ayahText;
	SeekBar ayahSeekBar;
	private static int lastSelectedAyah = -1;

	/**
	 * Filled in onCreate by splitting surahNamesCsv. The go-to dialog and the surah adapter index
	 * it by zero-based surah.
	 */
	public static String[] surahNames;
	
	/**
	 * Split on ',' into 114 names, so no name may contain a comma.
	 */
	public static String surahNamesCsv = 	
			"1. Al-Fatiha,"
					+ "2. Al-Baqarah,"
					+ "3. Al-Imran,"
					+ "4. An-Nisaa,"
					+ "5. Al-Maidah,"
					+ "6. Al-An'am,"
					+ "7. Al-A'raf,"
					+ "8. Al-Anfal,"
					+ "9. At-Tawba,"
					+ "10. Yunus,"
					+ "11. Hud,"
					+ "12. Yusuf,"
					+ "13. Ar-Ra'd,"
					+ "14. Ibrahim,"
					+ "15. Al-Hijr,"
					+ "16. An-Nahl,"
					+ "17. Al-Israa,"
					+ "18. Al-Kahf,"
					+ "19. Maryam,"
					+ "20. Ta-Ha,"
					+ "21. Al-Anbiyaa,"
					+ "22. Al-Hajj,"
					+ "23. Al-Muminun,"
					+ "24. An-Nur,"
					+ "25. Al-Furqan,"
					+ "26. Ash-Shu'araa,"
					+ "27. An-Naml,"
					+ "28. Al-Qasas,"
					+ "29. Al-'Ankabut,"
					+ "30. Ar-Rum,"
					+ "31. Luqman,"
					+ "32. As-Sajda,"
					+ "33. Al-Ahzab,"
					+ "34. Saba,"
					+ "35. Fatir,"
					+ "36. Ya-Sin,"
					+ "37. As-Saffat,"
					+ "38. Sad,"
					+ "39. Az-Zumar,"
					+ "40. Gafir,"
					+ "41. Fussilat,"
					+ "42. Ash-Shura,"
					+ "43. Az-Zukhruf,"
					+ "44. Ad-Dukhan,"
					+ "45. Al-Jathiya,"
					+ "46. Al-Ahqaf,"
					+ "47. Muhammad,"
					+ "48. Al-Fath,"
					+ "49. Al-Hujurat,"
					+ "50. Qaf,"
					+ "51. Az-Zariyat,"
					+ "52. At-Tur,"
					+ "53. An-Najm,"
					+ "54. Al-Qamar,"
					+ "55. Ar-Rahman,"
					+ "56. Al-Waqi'a,"
					+ "57. Al-Hadid,"
					+ "58. Al-Mujadila,"
					+ "59. Al-Hashr,"
					+ "60. Al-Mumtahana,"
					+ "61. As-Saff,"
					+ "62. Al-Jumu'a,"
					+ "63. Al-Munafiqun,"
					+ "64. At-Tagabun,"
					+ "65. At-Talaq,"
					+ "66. At-Tahrim,"
					+ "67. Al-Mulk,"
					+ "68. Al-Qalam,"
					+ "69. Al-Haqqa,"
					+ "70. Al-Ma'arij,"
					+ "71. Nuh,"
					+ "72. Al-Jinn,"
					+ "73. Al-Muzzammil,"
					+ "74. Al-Muddaththir,"
					+ "75. Al-Qiyamat,"
					+ "76. Al-Insan,"
					+ "77. Al-Mursalat,"
					+ "78. An-Nabaa,"
					+ "79. An-Nazi'at,"
					+ "80. 'Abasa,"
					+ "81. At-Takwir,"
					+ "82. Al-Infitar,"
					+ "83. Al-Mutaffifeen,"
					+ "84. Al-Inshiqaq,"
					+ "85. Al-Burj,"
					+ "86. At-Tariq,"
					+ "87. Al-A'la,"
					+ "88. Al-Gashiya,"
					+ "89. Al-Fajr,"
					+ "90. Al-Balad,"
					+ "91. Ash-Shams,"
					+ "92. Al-Lail,"
					+ "93. Ad-Dhuha,"
					+ "94. Al-Sharh,"
					+ "95. At-Tin,"
					+ "96. Al-'Alaq,"
					+ "97. Al-Qadr,"
					+ "98. Al-Baiyina,"
					+ "99. Al-Zalzalah,"
					+ "100. Al-'Adiyat,"
					+ "101. Al-Qari'a,"
					+ "102. At-Takathur,"
					+ "103. Al-'Asr,"
					+ "104. Al-Humaza,"
					+ "105. Al-Fil,"
					+ "106. Quraish,"
					+ "107. Al-Ma'un,"
					+ "108. Al-Kauthar,"
					+ "109. Al-Kafirun,"
					+ "110. An-Nasr,"
					+ "111. Al-Masad,"
					+ "112. Al-Ikhlas,"
					+ "113. Al-Falaq,"
					+ "114. An-Nas";

	public static int[] surahImages = { R.drawable.sname_1,R.drawable.sname_2,R.drawable.sname_3,R.drawable.sname_4,R.drawable.sname_5,R.drawable.sname_6,
			R.drawable.sname_7,R.drawable.sname_8,R.drawable.sname_9,R.drawable.sname_10,R.drawable.sname_11,R.drawable.sname_12,R.drawable.sname_13,
			R.drawable.sname_14,R.drawable.sname_15,R.drawable.sname_16,R.drawable.sname_17,R.drawable.sname_18,R.drawable.sname_19,R.drawable.sname_20,
			R.drawable.sname_21,R.drawable.sname_22,R.drawable.sname_23,R.drawable.sname_24,R.drawable.sname_25,R.drawable.sname_26,R.drawable.sname_27,
			R.drawable.sname_28,R.drawable.sname_29,R.drawable.sname_30,R.drawable.sname_31,R.drawable.sname_32,R.drawable.sname_33,R.drawable.sname_34,
			R.drawable.sname_35,R.drawable.sname_36,R.drawable.sname_37,R.drawable.sname_38,R.drawable.sname_39,R.drawable.sname_40,R.drawable.sname_41,
			R.drawable.sname_42,R.drawable.sname_43,R.drawable.sname_44,R.drawable.sname_45,R.drawable.sname_46,R.drawable.sname_47,R.drawable.sname_48,
			R.drawable.sname_49,R.drawable.sname_50,R.drawable.sname_51,R.drawable.sname_52,R.drawable.sname_53,R.drawable.sname_54,R.drawable.sname_55,
			R.drawable.sname_56,R.drawable.sname_57,R.drawable.sname_58,R.drawable.sname_59,R.drawable.sname_60,R.drawable.sname_61,R.drawable.sname_62,
			R.drawable.sname_63,R.drawable.sname_64,R.drawable.sname_65,R.drawable.sname_66,R.drawable.sname_67,R.drawable.sname_68,R.drawable.sname_69,
			R.drawable.sname_70,R.drawable.sname_71,R.drawable.sname_72,R.drawable.sname_73,R.drawable.sname_74,R.drawable.sname_75,R.drawable.sname_76,
			R.drawable.sname_77,R.drawable.sname_78,R.drawable.sname_79,R.drawable.sname_80,R.drawable.sname_81,R.drawable.sname_82,R.drawable.sname_83,
			R.drawable.sname_84,R.drawable.sname_85,R.drawable.sname_86,R.drawable.sname_87,R.drawable.sname_88,R.drawable.sname_89,R.drawable.sname_90,
			R.drawable.sname_91,R.drawable.sname_92,R.drawable.sname_93,R.drawable.sname_94,R.drawable.sname_95,R.drawable.sname_96,R.drawable.sname_97,
			R.drawable.sname_98,R.drawable.sname_99,R.drawable.sname_100,R.drawable.sname_101,R.drawable.sname_102,R.drawable.sname_103,
			R.drawable.sname_104,R.drawable.sname_105,R.drawable.sname_106,R.drawable.sname_107,R.drawable.sname_108,R.drawable.sname_109,
			R.drawable.sname_110,R.drawable.sname_111,R.drawable.sname_112,R.drawable.sname_113,R.drawable.sname_114,
	};

	public ListView surahList;

	List surahInfoRows = new ArrayList();

	/**
	 * surahAyahParts holds the last "surah:ayah" split done by openSurahAyah.
	 */
	String surahAyahParts[], surahInfo[];

	/**
	 * Turns QuranDisplay.bookmarks entries of the form "surah:ayah" or "surah:ayah:text" into
	 * display lines such as "Surah 002, Ayah 5" or "Surah 002, Ayah 5, text". The surah is
	 * zero-padded to three digits, so the second sort orders lines by surah number.
	 */
	void buildBookmarkList() {
		try {
			bookmarkItems = (String[]) QuranDisplay.bookmarks.toArray(new String[0]);
			Arrays.sort(bookmarkItems);
			for (int j = 0; j < bookmarkItems.length; j++) {
				String[] str = bookmarkItems[j].split(":");
				StringBuffer sb = new StringBuffer();
				sb.append((char) ((Integer.parseInt(str[0]) / 100) + '0'));

			sb.append((char) ((((Integer.parseInt(str[0]) % 100)) / 10) + '0'));
			sb.append((char) ((((Integer.parseInt(str[0]) % 100)) % 10) + '0'));

			if (str.length == 2) {
				bookmarkItems[j] = "Surah " + sb.toString() + ", Ayah " + str[1];
			} else {
				bookmarkItems[j] = "Surah " + sb.toString() + ", Ayah " + str[1] + ", " + str[2];
			}
		}
		Arrays.sort(bookmarkItems);
		if(bookmarkItems.length != 0){
			// removeDialog drops the cached dialog, so showDialog(2) calls onCreateDialog again
			// and the new list uses the fresh bookmarkItems.
			removeDialog(2);
			showDialog(2);
		}else{
			// With no bookmarks, the stale dialog is only discarded and nothing is shown.
			removeDialog(2);

		}
	} catch (Exception e) {
		// A malformed entry, such as a non-numeric surah, lands here, and no dialog is shown.
		e.printStackTrace();
	}
}

	/**
	 * Built by onCreateDialog for id 2 from bookmarkItems, so buildBookmarkList must run first.
	 * The list and cancel listeners receive the dialog so they can dismiss it.
	 */
	private Dialog createBookmarkDialog() {
		ListView sList;
		Dialog dialogBox = new Dialog(this);

		dialogBox.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialogBox.getWindow().setBackgroundDrawable(new ColorDrawable(0));

		dialogBox.setContentView(R.layout.dialog_all_bkmrk);
		sList = (ListView) dialogBox.findViewById(R.id.listBookmarkList);
		MainBookmarkAdapter arrayAdapter = new MainBookmarkAdapter(this, this,
				R.layout.dialog_all_bkmrk_item, bookmarkItems);

		sList.setAdapter(arrayAdapter);
		sList.setOnItemClickListener(new BookmarkItemClickListener(this,
				dialogBox));
		((Button) dialogBox.findViewById(R.id.BtCancel))
				.setOnClickListener(new CloseDialogListener(this, dialogBox));

		return dialogBox;
	}

	/**
	 * Reads a 16-bit little-endian entry at indexOffset + 2 * entryIndex, then returns the 32-bit
	 * little-endian value stored at the file position that entry names. For example, indexOffset
	 * 300 and entryIndex 7 read the entry at 314.
	 */
	long readOffsetValue(long indexOffset, long entryIndex) {
		// get the entry's offset from the surah's table
		long entryOffset = (readLittleEndianInt(indexOffset + (2 * entryIndex)) & 0xFFFF);
		// get the value stored at that offset
		return readLittleEndianInt(entryOffset);
	}

	/**
	 * Combines 4 bytes in little-endian order: data[3] ends up highest. For example, bytes {0x01,
	 * 0x02, 0x00, 0x00} give 0x0201 = 513.
	 */
	long readLittleEndianInt(long offset) {
		byte[] data = new byte[4];
		long result = 0;
		int i;

		try {
			data = readBytes(offset, offset + 4);
		} catch (Exception e1) {
		}

		// Each step ORs in the next lower byte and then shifts left by 8, except after data[0], so
		// the result is data[3]<<24 | data[2]<<16 | data[1]<<8 | data[0].
		for (i = 3; i >= 0; i--) {
			result = result | (data[i] & 0x0ff);
			if (i - 1 >= 0) {
				result = result << 8;
			}
		}
		return result;
	}

	/**
	 * Copies bytes starting at firstByteIndex into a 1400-byte buffer, stopping at firstByteIndex
	 * + min(lastByteIndex, 1399) or at the end of the stream. The call (10, 14) copies the 14
	 * bytes at positions 10 to 23 into buffer[0..13]. Callers use only the leading bytes. Bytes
	 * past the end of the stream stay 0.
	 */
	byte[] readBytes(long firstByteIndex, long lastByteIndex) {
		int i = 0;
		byte[] buffer = new byte[1400];
		long bytesToRead;

		// at most 1399 bytes are copied from firstByteIndex on
		if (lastByteIndex > 1399) {
			bytesToRead = 1399;
		} else {
			bytesToRead = lastByteIndex;
		}

		bytesToRead += (firstByteIndex);
		try{
			int offset;
			int count = 0;

			// reset returns to the mark set at position 0 in openPointerFile, so skip positions
			// the stream absolutely rather than relative to the previous read.
			pointerStream.reset();
			pointerStream.skip(firstByteIndex);
			offset = (int) firstByteIndex;

			while (true) {
				i = pointerStream.read();
				if (i == -1) {
					break;
				}
				// After the skip, offset starts at firstByteIndex, so this test is true for every
				// byte up to the end bound.
				if (offset >= firstByteIndex && offset < bytesToRead) {
					buffer[count++] = (byte) i;
				}
				if (offset >= bytesToRead) {
					break;
				}
				offset++;
			}

		} catch (Exception e) {
			e.printStackTrace();
			Log.v("Load_Buffer", "Load_Buffer = " + e.getMessage());
		}
		return buffer;
	}

	String bookmarkReference = "";
	/**
	 * Holds the whole current .twa asset in memory between openPointerFile and closePointerStream.
	 */
	private ByteArrayInputStream pointerStream;


	/**
	 * Loads "Pointer Files/<filename>" from assets into memory and marks position 0 so readBytes
	 * can reset to it. Returns false if the asset cannot be opened or read, after logging the
	 * error.
	 */
	boolean openPointerFile(String filename) {
		boolean fileOpened = false;

		// Closes any previous stream first. closePointerStream ignores the exception when none has
		// been opened yet.
		closePointerStream();

		try {
			InputStream inputStream = getAssets().open("Pointer Files/" + filename);
			byte[] buffer = new byte[inputStream.available()];
			inputStream.read(buffer);

			pointerStream = new ByteArrayInputStream(buffer);
			inputStream.close();
			pointerStream.mark(pointerStream.available() + 1);
			fileOpened = true;
		} catch (Exception e) {
			Log.v("OpenFS(String file_name)  = ", "------"
					+ e.getMessage());
			e.printStackTrace();
		}

		return fileOpened;
	}

	/**
	 * surah is one-based, so getAyahCount(1) reads offsets[0] = 7. The go-to dialog uses the
	 * result as the number of seek bar positions. The trailing 0 makes the array 115 long.
	 */
	int getAyahCount(int surah) {
		int[] offsets = { 7, 286, 200, 176, 120, 165, 206, 75, 129, 109, 123,
				111, 43, 52, 99, 128, 111, 110, 98, 135, 112, 78, 118, 64, 77,
				227, 93, 88, 69, 60, 34, 30, 73, 54, 45, 83, 182, 88, 75, 85,
				54, 53, 89, 59, 37, 35, 38, 29, 18, 45, 60, 49, 62, 55, 78, 96,
				29, 22, 24, 13, 14, 11, 11, 18, 12, 12, 30, 52, 52, 44, 28, 28,
				20, 56, 40, 31, 50, 40, 46, 42, 29, 19, 36, 25, 22, 17, 19, 26,
				30, 20, 15, 21, 11, 8, 8, 19, 5, 8, 8, 11, 11, 8, 3, 9, 5, 4,
				7, 3, 6, 3, 5, 4, 5, 6, 0 };

		return offsets[surah - 1];
	}

	/**
	 * Reads the first line of settings.vm as 13 comma-separated values in the order settingsLine
	 * writes them. Any failure resets all 13 fields to the defaults in the catch block, including
	 * values already parsed. Failures include a missing file, a null first line, too few fields,
	 * or a non-integer.
	 */
	void loadSettings() {
		try {
			String str;
			String[] splits;

			FileInputStream fis = null;
			InputStreamReader isr = null;
			BufferedReader br = null;
			fis = openFileInput("settings.vm");
			isr = new InputStreamReader(fis, "UTF-8");

			br = new BufferedReader(isr);

			str = br.readLine();
			splits = str.split(",");
			if (isr != null) {
				QuranDisplay.arabicFontSize = Integer.parseInt(splits[0]);
				QuranDisplay.arabicColor = Integer.parseInt(splits[1]);
				QuranDisplay.translationSize = Integer.parseInt(splits[2]);
				QuranDisplay.translationColor = Integer.parseInt(splits[3]);
				QuranDisplay.backgroundColor = Integer.parseInt(splits[4]);
				QuranDisplay.ayahColor = Integer.parseInt(splits[5]);
				QuranDisplay.bookmarkColor = Integer.parseInt(splits[6]);
				QuranDisplay.qariName = splits[7];
				QuranDisplay.translationName = splits[8];
				QuranDisplay.windowFlags = Integer.parseInt(splits[9]);
				QuranDisplay.galleryMode = Integer.parseInt(splits[10]);
				QuranDisplay.gotoSurah = Integer.parseInt(splits[11]);
				QuranDisplay.gotoAyah = Integer.parseInt(splits[12]);
				splits = null;
				str = null;
				System.gc();
				br.close();

				isr.close();
			}
		} catch (Exception ex) {
			QuranDisplay.arabicFontSize = 30;
			QuranDisplay.arabicColor = 0xff000000 | 0x0;
			QuranDisplay.translationSize = 16;
			QuranDisplay.translationColor = Color.argb(255, 0, 0, 128);
			QuranDisplay.backgroundColor = -1;
			QuranDisplay.ayahColor = Color.YELLOW;
			QuranDisplay.bookmarkColor = Color.argb(255, 0, 255, 255);
			// The default reciter uses the underscore form, matching the asset and folder names
			// that loadSurahData and hasAudioFiles build.
			QuranDisplay.qariName = "Sheikh_Sudais";
			QuranDisplay.translationName = "English-DrMohsin";
			QuranDisplay.windowFlags = WindowManager.LayoutParams.FLAG_FULLSCREEN;
			QuranDisplay.galleryMode = 0;
			QuranDisplay.gotoSurah = 1;
			QuranDisplay.gotoAyah = 1;
		}
	}

	/**
	 * Replaces QuranDisplay.bookmarks with one entry per line of bookmarks.vm. If the file cannot
	 * be opened, the exception is ignored before clear() runs, so the existing list stays as it
	 * is.
	 */
	void loadBookmarks() {
		try {
			final FileInputStream fis;
			InputStreamReader inputstreamreader;
			BufferedReader bufferedreader;

			fis = openFileInput("bookmarks.vm");
			inputstreamreader = new InputStreamReader(fis, "UTF-8");

			bufferedreader = new BufferedReader(inputstreamreader);

			String line;
			QuranDisplay.bookmarks.clear();
			if (inputstreamreader != null) {
				while ((line = bufferedreader.readLine()) != null) {
					QuranDisplay.bookmarks.add(line);
				}
			}
			System.gc();
			fis.close();
			bufferedreader.close();
			inputstreamreader.close();

		} catch (Exception ex) {

		}
	}

	/**
	 * Shown instead of finishing on back press. Only "Yes" passes to FinishActivityListener; the
	 * other buttons lead to sharing or the market listener.
	 */
	public void showExitDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getResources().getString(R.string.app_name));
		builder.setMessage("Are you sure to close the app?");
		builder.setPositiveButton("Yes", new FinishActivityListener(this));
		builder.setNegativeButton("Share", new ShareListener(this));
		builder.setNeutralButton("More Apps", new MarketListener(this));
		builder.show();
	}

	/**
	 * Static, so settings and bookmarks are read from files only on the first onCreate in a
	 * process, and later instances keep the in-memory values.
	 */
	public static boolean firstRun = true;
	public static boolean loadOnStart = true;

	@Override
	protected Dialog onCreateDialog(int id) {

		Dialog dialogBox = null;

		try {
			switch (id) {
			case 1:
				dialogBox = createGotoDialog();
				break;
			case 2:
				dialogBox = createBookmarkDialog();
				break;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return dialogBox;
	}

	/**
	 * Starts the dialog at QuranDisplay.gotoSurah and gotoAyah. The seek bar is zero-based: for
	 * surah 2 the max is 285 and ayah 255 maps to progress 254.
	 */
	public Dialog createGotoDialog() {
		Dialog dialogBox = new Dialog(this);

		dialogBox.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialogBox.getWindow().setBackgroundDrawable(new ColorDrawable(0));

		dialogBox.setContentView(R.layout.dialog_goto);

		surahNameText = (TextView) dialogBox.findViewById(R.id.txtSurahName);
		ImageView surahDropdown = (ImageView) dialogBox.findViewById(R.id.imgSurahDropDown);

		// gotoSurah is one-based, so it needs 1 to 114 and surahNames already split.
		surahNameText.setText(surahNames[QuranDisplay.gotoSurah - 1]);
		surahNameText.setOnClickListener(surahDropdownListener);
		surahDropdown.setOnClickListener(surahDropdownListener);

		ayahSeekBar = (SeekBar) dialogBox.findViewById(R.id.AyahSeekBar);
		ayahText = (TextView) dialogBox.findViewById(R.id.txtAyah);

		ayahText.setText("Ayah " + QuranDisplay.gotoAyah);
		ayahSeekBar.setMax(getAyahCount(QuranDisplay.gotoSurah) - 1);
		int flag3 =  0;
		// The loop finds gotoAyah - 1 only when it lies within 0 to count-1; otherwise progress
		// stays 0, which means the first ayah.
		for(int h = 0; h < getAyahCount(QuranDisplay.gotoSurah);h++)
		{
			if(h == QuranDisplay.gotoAyah-1) 
			{
				flag3 = h;
				break;
			}

		}
		ayahSeekBar.setProgress(flag3);
		ayahSeekBar.setOnSeekBarChangeListener(new AyahSeekListener(this));

		((Button) dialogBox.findViewById(R.id.ButtonGoto))
				.setOnClickListener(new OpenReaderClickListener(this));

		((Button) dialogBox.findViewById(R.id.ButtonCancel))
				.setOnClickListener(new GotoCancelListener(this, dialogBox));

		return dialogBox;
	}

	/**
	 * Appends each comma-split line of the surahInformation.txt asset to surahInfoRows as a
	 * String[]. A missing asset shows an alert, and other IOExceptions propagate to the catch in
	 * onCreate.
	 */
	private void loadSurahInformation() throws IOException {
		InputStreamReader inputstreamreader;
		BufferedReader bufferedreader;

		try {
			inputstreamreader = new InputStreamReader(getAssets().open(
					"surahInformation.txt"), "UTF-8");
			bufferedreader = new BufferedReader(inputstreamreader);

			String line;

			if (inputstreamreader != null) {
				while ((line = bufferedreader.readLine()) != null) {
					surahInfoRows.add(line.split(","));
				}
				System.gc();

				bufferedreader.close();
				inputstreamreader.close();
			}
		} catch (FileNotFoundException e1) {
			AlertDialog errorDialog = new AlertDialog.Builder(this).create();
			errorDialog.setTitle("File Not Found");
			errorDialog.setMessage("surahInformation.txt Not found:\n"
					+ e1.getMessage());
			errorDialog.setButton("Ok", new SurahInfoErrorOkListener(this));
			errorDialog.show();
		}
	}

	/**
	 * offtable[i] is the entry count for zero-based surah i, the same figures getAyahCount
	 * returns. For each surah, it reads that surah's table position and takes the entry just past
	 * the last one as the file count.
	 */
	private void loadSurahData() {
		int[] offtable = new int[115];

		offtable[0] = 7;
		offtable[1] = 286;
		offtable[2] = 200;
		offtable[3] = 176;
		offtable[4] = 120;
		offtable[5] = 165;
		offtable[6] = 206;
		offtable[7] = 75;
		offtable[8] = 129;
		offtable[9] = 109;
		offtable[10] = 123;
		offtable[11] = 111;
		offtable[12] = 43;
		offtable[13] = 52;
		offtable[14] = 99;
		offtable[15] = 128;
		offtable[16] = 111;
		offtable[17] = 110;
		offtable[18] = 98;
		offtable[19] = 135;
		offtable[20] = 112;
		offtable[21] = 78;
		offtable[22] = 118;
		offtable[23] = 64;
		offtable[24] = 77;
		offtable[25] = 227;
		offtable[26] = 93;
		offtable[27] = 88;
		offtable[28] = 69;
		offtable[29] = 60;
		offtable[30] = 34;
		offtable[31] = 30;
		offtable[32] = 73;
		offtable[33] = 54;
		offtable[34] = 45;
		offtable[35] = 83;
		offtable[36] = 182;
		offtable[37] = 88;
		offtable[38] = 75;
		offtable[39] = 85;
		offtable[40] = 54;
		offtable[41] = 53;
		offtable[42] = 89;
		offtable[43] = 59;
		offtable[44] = 37;
		offtable[45] = 35;
		offtable[46] = 38;
		offtable[47] = 29;
		offtable[48] = 18;
		offtable[49] = 45;
		offtable[50] = 60;
		offtable[51] = 49;
		offtable[52] = 62;
		offtable[53] = 55;
		offtable[54] = 78;
		offtable[55] = 96;
		offtable[56] = 29;
		offtable[57] = 22;
		offtable[58] = 24;
		offtable[59] = 13;
		offtable[60] = 14;
		offtable[61] = 11;
		offtable[62] = 11;
		offtable[63] = 18;
		offtable[64] = 12;
		offtable[65] = 12;
		offtable[66] = 30;
		offtable[67] = 52;
		offtable[68] = 52;
		offtable[69] = 44;
		offtable[70] = 28;
		offtable[71] = 28;
		offtable[72] = 20;
		offtable[73] = 56;
		offtable[74] = 40;
		offtable[75] = 31;
		offtable[76] = 50;
		offtable[77] = 40;
		offtable[78] = 46;
		offtable[79] = 42;
		offtable[80] = 29;
		offtable[81] = 19;
		offtable[82] = 36;
		offtable[83] = 25;
		offtable[84] = 22;
		offtable[85] = 17;
		offtable[86] = 19;
		offtable[87] = 26;
		offtable[88] = 30;
		offtable[89] = 20;
		offtable[90] = 15;
		offtable[91] = 21;
		offtable[92] = 11;
		offtable[93] = 8;
		offtable[94] = 8;
		offtable[95] = 19;
		offtable[96] = 5;
		offtable[97] = 8;
		offtable[98] = 8;
		offtable[99] = 11;
		offtable[100] = 11;
		offtable[101] = 8;
		offtable[102] = 3;
		offtable[103] = 9;
		offtable[104] = 5;
		offtable[105] = 4;
		offtable[106] = 7;
		offtable[107] = 3;
		offtable[108] = 6;
		offtable[109] = 3;
		offtable[110] = 5;
		offtable[111] = 4;
		offtable[112] = 5;
		offtable[113] = 6;
		// Set before loading so the != checks elsewhere skip reloading for this same String
		// object.
		loadedReciter = QuranDisplay.qariName;

		openPointerFile(QuranDisplay.qariName + ".twa");
		// surahLoopIndex is the loop variable and also the hidden input of readCurrentPointer, so
		// that reader only works inside this loop.
		for (surahLoopIndex = 0; surahLoopIndex < audioFileCounts.length; surahLoopIndex++) {
			int surahAyahCount = offtable[surahLoopIndex];
			long surahOffset = readCurrentPointer();
			long fileCount = readOffsetValue(surahOffset, surahAyahCount);
			// Only the low byte is kept, so a count is between 0 and 255.
			audioFileCounts[surahLoopIndex] = (int) (fileCount & 0xFF);
		}

		// The pointer data is needed only for this loop; the next load reopens the asset.
		closePointerStream();
	}

	private String[] softAppIds;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The steps below run in an order that matters: settings load before the window flags and
		// reciter button read QuranDisplay, and before loadSurahData picks the asset by qariName.
		super.onCreate(savedInstanceState);
		getSupportActionBar().hide();
		setContentView(R.layout.surah_activity);
		softAppIds = getResources().getStringArray(R.array.SoftAppsID);
		activity = this;

		"AlreadyPurchased".equals(getPreference("PurchaseStatus"));

		surahList = (ListView) findViewById(R.id.listMenu);
		surahNames = surahNamesCsv.split(",");

		// Any exception from loading is ignored, and the screen is built with whatever values the
		// statics hold.
		try {
			if (MainActivity.firstRun) {
				MainActivity.firstRun = false;

				loadSettings(); // load settings from file
				loadBookmarks(); // get bookmarks list
			}

			loadSurahInformation();

		} catch (Exception ex) {

		}

		settingsMenuImage = (ImageView) findViewById(R.id.imgSettingMenu);
		settingsMenuImage.setOnClickListener(this);
		leftMenuLayout = (RelativeLayout) findViewById(R.id.LeftMenuQari);

		Window window = getWindow();
		// windowFlags comes from settings, with FLAG_FULLSCREEN as the default.
		window.setFlags(QuranDisplay.windowFlags, QuranDisplay.windowFlags);
		// Remembered so onWindowFocusChanged can tell whether screenTimeOut changed while another
		// screen was open.
		lastScreenTimeOut = QuranDisplay.screenTimeOut;

		// The keep-screen-on flag is applied only here, so a change of screenTimeOut needs a
		// relaunch to take effect.
		if (!QuranDisplay.screenTimeOut) {
			window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
					WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}

		reciterButton = (Button) findViewById(R.id.textRecitorMenu);
		reciterButton.setText(QuranDisplay.qariName.replace("_", " "));
		reciterButton.setOnClickListener(reciterListener);

		bookmarkImage = (ImageView) findViewById(R.id.imgBookmark123);
		gotoImage = (ImageView) findViewById(R.id.imgGoto);
		gotoImage.setOnClickListener(gotoListener);
		bookmarkImage.setOnClickListener(gotoListener);
		bookmarkImage.bringToFront();

		qari1Layout = (RelativeLayout) findViewById(R.id.layoutQari1);
		qari2Layout = (RelativeLayout) findViewById(R.id.layoutQari2);
		qari3Layout = (RelativeLayout) findViewById(R.id.layoutQari3);
		qari4Layout = (RelativeLayout) findViewById(R.id.layoutQari4);
		qari5Layout = (RelativeLayout) findViewById(R.id.layoutQari5);
		qari6Layout = (RelativeLayout) findViewById(R.id.layoutQari6);
		qari7Layout = (RelativeLayout) findViewById(R.id.layoutQari7);

		qari1Layout.setOnClickListener(this);
		qari2Layout.setOnClickListener(this);
		qari3Layout.setOnClickListener(this);
		qari4Layout.setOnClickListener(this);
		qari5Layout.setOnClickListener(this);
		qari6Layout.setOnClickListener(this);
		qari7Layout.setOnClickListener(this);
		
		// Same object check as in selectReciter; the first onCreate always loads, since
		// loadedReciter starts empty.
		if(loadedReciter != QuranDisplay.qariName){
			loadSurahData();
		}
		SurahAdapter arrayAdapter = new SurahAdapter(this, this,
				R.layout.surah_activity, surahNames);

		surahList.setAdapter(arrayAdapter);
		surahList.setSelection(selectedSurah - 1);

		surahList.setOnItemClickListener(new OpenSurahItemListener(this));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	private boolean lastScreenTimeOut;

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		try {
			if (hasFocus && QuranDisplay.refreshPending) {
				// Cleared before saving, so repeated focus changes save only once per pending
				// refresh.
				QuranDisplay.refreshPending = false;
				saveSettings();
				if (lastScreenTimeOut != QuranDisplay.screenTimeOut) {
					lastScreenTimeOut = QuranDisplay.screenTimeOut;

					Intent intent = getIntent();
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	// The 13 values of settings.vm, in the order loadSettings reads them
	static String settingsLine() {
		// qariName and translationName must not contain commas, or loadSettings will read the
		// wrong fields and fall back to defaults.
		StringBuilder data = new StringBuilder();
		data.append(QuranDisplay.arabicFontSize + ",");
		data.append(QuranDisplay.arabicColor + ",");
		data.append(QuranDisplay.translationSize + ",");
		data.append(QuranDisplay.translationColor + ",");
		data.append(QuranDisplay.backgroundColor + ",");
		data.append(QuranDisplay.ayahColor + ",");
		data.append(QuranDisplay.bookmarkColor + ",");
		data.append(QuranDisplay.qariName + ",");
		data.append(QuranDisplay.translationName + ",");
		data.append(QuranDisplay.windowFlags + ",");
		data.append(QuranDisplay.galleryMode + ",");
		data.append(QuranDisplay.gotoSurah + ",");
		data.append(QuranDisplay.gotoAyah);
		return data.toString();
	}

	/**
	 * Overwrites settings.vm with one line from settingsLine, which loadSettings reads back on the
	 * next first run. A write failure shows an alert and leaves the in-memory values unchanged.
	 */
	void saveSettings() {
		try {
			OutputStream os;
			OutputStreamWriter osw;

			os = openFileOutput("settings.vm", Context.MODE_PRIVATE);
			osw = new OutputStreamWriter(os);
			osw.write(settingsLine());
			osw.flush();
			osw.close();
			os.close();
		} catch (Exception e) {
			AlertDialog errorDialog = new AlertDialog.Builder(this).create();
			errorDialog.setTitle("Error writing File");
			errorDialog.setMessage("Error coming writing settings.vm file");
			errorDialog.setButton("Ok", new ConfirmDialogListener(this));
			errorDialog.show();
		}
	}

	@Override
	public void onBackPressed() {

		"AlreadyPurchased".equals(getPreference("PurchaseStatus"));
		showExitDialog();
	}

	/**
	 * Returns the 16-bit little-endian value at bytes 2 * surahLoopIndex and 2 * surahLoopIndex +
	 * 1. For surahLoopIndex 3, that is bytes 6 and 7. loadSurahData passes the result to
	 * readOffsetValue as the position of that surah's table.
	 */
	long readCurrentPointer() {

		long surahOffset;
		byte[] data = new byte[2];
		long result = 0;
		int i;

		surahOffset = 2 * surahLoopIndex;
		data = readBytes(surahOffset, surahOffset + 1);

		// data[1] is the high byte, so bytes {0x2C, 0x01} give 0x012C = 300.
		for (i = 1; i >= 0; i--) {
			result = result | (data[i] & 0x0ff);
			if (i - 1 >= 0) {
				result = result << 8;
			}
		}

		return result;
	}

	private int surahLoopIndex;

	/**
	 * Exceptions are ignored, including the NullPointerException when no stream has been opened
	 * yet.
	 */
	void closePointerStream() {
		try {
			pointerStream.close();
		} catch (Exception e) {
		}

	}

	/**
	 * Reads from the "Purchase_Status" preferences and returns "" when the key is absent.
	 */
	public String getPreference(String key){
		SharedPreferences prefs = getSharedPreferences("Purchase_Status", Context.MODE_PRIVATE);
		String mDefaultValue = "";
		return prefs.getString(key, mDefaultValue);
	}
	public void savePreference(String key,String value){
		SharedPreferences prefs = getSharedPreferences("Purchase_Status", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(key, value);
		// commit writes synchronously, so the value is stored before the next getPreference call.
		editor.commit();
	}
	/**
	 * Applies the display name held in pendingReciter, which selectReciter sets just before
	 * calling. Then it stores "AlreadyPurchased", so later selectReciter calls take its first
	 * branch.
	 */
	public void applyPendingReciter()
	{
		QuranDisplay.qariName = pendingReciter;

		reciterButton.setText(QuranDisplay.qariName);
		QuranDisplay.qariName = QuranDisplay.qariName.replace(" ", "_");
		if(loadedReciter != QuranDisplay.qariName){
			loadSurahData();
		}
		SurahAdapter arrayAdapter = new SurahAdapter(this, this,
				R.layout.surah_activity, surahNames);

		surahList.setAdapter(arrayAdapter);
		savePreference("PurchaseStatus", "AlreadyPurchased");
	}

}
