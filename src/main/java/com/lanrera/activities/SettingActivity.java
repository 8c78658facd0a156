/*
 * Settings screen that copies the current display preferences from QuranDisplay's static fields
 * and lists them through SettingsAdapter. It downloads translation files with a
 * TranslationDownloader while a progress dialog is shown. prepareDownload takes the file name and
 * expected size from the parallel translation arrays at selectedTranslationIndex, stores them in
 * DownloadState, then starts the task. onDownloadFinished reacts to the result codes of a static
 * DownloadManager. onCreate also loads rewarded, interstitial and banner ads, and the lifecycle
 * callbacks forward pause, resume and destroy to the rewarded ad.
 */
package com.lanrera.activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.lanrera.download.DownloadListener;
import com.lanrera.download.DownloadManager;
import com.lanrera.util.DownloadState;
import com.lanrera.util.TranslationDownloader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.prosmartapps.quran.easy.translation.R;

public class SettingActivity extends android.support.v7.app.AppCompatActivity implements DownloadListener,
		RewardedVideoAdListener {

	/**
	 * Labels for the three storage choices, matched by index to storagePaths.
	 */
	public String[] storageOptions = { "Phone Memory", "1st Storage Card",
			"2nd Storage Card" };
	/**
	 * Root folders paired by index with storageOptions; the lint suppression covers the hard-coded
	 * /sdcard paths.
	 */
	@SuppressLint("SdCardPath")
	public String[] storagePaths = { Environment.getRootDirectory() + "/AlQuranPro/",
			"/sdcard/AlQuranPro/", "/sdcard/sdcard/AlQuranPro/" };

	/**
	 * Rows of the settings list, given to SettingsAdapter in onCreate and again after a finished
	 * download, so their order fixes each row's position.
	 */
	public String[] settingNames = { 
									"Arabic Text Size", "Arabic Text Color",
									"Translation Text Size", "Translation Text Color",
									"Background Color", "Selected Ayah Color","Bookmark Background Color", "Translation",
									"Show/Hide Arabic/Translation Text", "Hide Notification Bar", "Hide Surah Slide Bar", "Disable Screen Time Out"};

	String[] fontSizes = { "12", "14", "15", "16", "18", "20", "25", "30",
			"35", "40", "50" };
	/**
	 * Names matched by index to colorPalette rows, for example index 1, Yellow, is {255, 255, 0}.
	 */
	String[] colorNames = { "White", "Yellow", "Fuchsia", "Red", "Silver",
			"Gray", "Olive", "Purple", "Maroon", "Aqua", "Lime", "Teal",
			"Green", "Blue", "Navy", "Black" };

	/**
	 * RGB triples that findColorIndex turns into opaque color ints for lookup.
	 */
	int[][] colorPalette = { { 255, 255, 255 }, { 255, 255, 0 },
			{ 255, 0, 255 }, { 255, 0, 0 }, { 192, 192, 192 },
			{ 128, 128, 128 }, { 128, 128, 0 }, { 128, 0, 128 },
			{ 128, 0, 0 }, { 0, 255, 255 }, { 0, 255, 0 }, { 0, 128, 128 },
			{ 0, 128, 0 }, { 0, 0, 255 }, { 0, 0, 128 }, { 0, 0, 0 } };

	/**
	 * File base names indexed by selectedTranslationIndex. prepareDownload builds both the URL and
	 * the saved file name from them, so each of the 32 entries must stay in step with
	 * translationSizes.
	 */
	String[] translationNames = { "Albenian", "Bosnian", "Bulgarian",
			"Chinese", "Czeck", "Dutch", "English-DrMohsin", "English-Pickthall", "English-Yousaf", "Finnish", "French",
			"German", "Italian", "Indonesian", "Japanese", "Korean", "Malay",
			"Maranao", "Norwegian", "Polish", "Romanian", "Russian", "Somali",
			"Spanish", "Swedish", "Swahili", "Tatar", "Thai","Transliteration",  "Turkish", "Urdu", "Uzbek" };
	
	/**
	 * Labels in the same order and count as translationNames.
	 */
	String[] translationLabels = { "Albenian", "Bosnian", "Bulgarian",
			"Chinese", "Czeck", "Dutch", "English-DrMohsin", "English-Pickthall", "English-Yousaf", "Finnish", "French",
			"German", "Italian", "Indonesian", "Japanese", "Korean", "Malay",
			"Maranao", "Norwegian", "Polish", "Romanian", "Russian", "Somali",
			"Spanish", "Swedish", "Swahili", "Tatar", "Thai", "Transliteration", "Turkish", "Urdu", "Uzbek" };

	/**
	 * Expected byte size of each translation file, matched by index to translationNames.
	 * TranslationDownloader divides by this value to report progress; for example, index 0,
	 * Albenian, expects 1673798 bytes.
	 */
	private long[] translationSizes = { 1673798, 1250200, 1461116, 566812,
			1546276, 1791788, 2300382, 1720448, 1870162, 1818062, 1846564,
			1926692, 1617418, 2309910, 889962, 904140, 2943480, 1987836,
			1491050, 1689350, 1589658, 1628798, 1553444, 1546652, 1695492,
			1657536, 2509192, 1929590, 1370372, 1837232, 1769200, 2582376 };
	

	
	/**
	 * When this is 0, onBackPressed opens MainActivity before finishing; any other value only
	 * finishes.
	 */
	public static int navigationState = 0;
	/**
	 * One-shot request read by onCreate: when set, the list scrolls to selectionIndex and the flag
	 * is cleared.
	 */
	static boolean restoreSelection = false;
	static int selectionIndex = 0;

	/**
	 * Copied from QuranDisplay in onCreate, where the same flags are applied to this window.
	 */
	public int windowFlags;
	public int galleryMode;

	/**
	 * Working copies of the display settings, taken from QuranDisplay's static fields in onCreate.
	 */
	public int arabicSize;
	public int arabicColor;
	public int translationSize;
	public int translationColor;
	public int backgroundColor;
	public int ayahColor;
	public int bookmarkColor;
	public String translationName;

	ListView menuList;
	CheckedTextView selectedItem;
	ImageView aboutImage;
	/**
	 * A new task is created for every download; the field stays null until the first one.
	 */
	TranslationDownloader downloadTask = null;

	/**
	 * Static, so it outlives a recreated activity. onCreate reattaches to it while its result is
	 * 0, and onDownloadFinished drops it on results 2, 3 and 4.
	 */
	private static DownloadManager downloadManager = null;
	ProgressDialog progressDialog;
	/**
	 * Index into translationNames and translationSizes, read by prepareDownload and
	 * onDownloadFinished.
	 */
	static int selectedTranslationIndex;
	public static String storageLabel = "Ist Storage Card";
	/**
	 * The same folder that TranslationDownloader writes to: external storage plus
	 * /AlQuranPro/Translations/.
	 */
	static String translationPath = Environment
			.getExternalStorageDirectory() + "/AlQuranPro/Translations/";

	/* Ad members */
	RewardedVideoAd rewardedVideoAd;
	InterstitialAd interstitialAd;

	int translationIndex;

	/**
	 * The Handler binds to the thread that constructs the activity; updateTask is a
	 * TranslationFileCheckTask tied to this instance.
	 */
	final Handler handler = new Handler();
	final Runnable updateTask = new TranslationFileCheckTask(this);

	/**
	 * Starts the background download of url, then opens dialog id 0, which onCreateDialog builds
	 * as the progress dialog, and starts a DownloadProgressThread for this activity.
	 */
	private void downloadTranslation(String url) {
		downloadTask = new TranslationDownloader(this);
		downloadTask.execute(url);
		Log.d("Async Task", downloadTask.getStatus() + url);
		showDialog(0);
		DownloadProgressThread loadingThread = new DownloadProgressThread(this);
		loadingThread.start();
	}

	/**
	 * Only id 0 produces a dialog, and any other id returns null. That dialog cannot be dismissed
	 * with the back key, so its Cancel button, handled by DownloadCancelListener, is the only way
	 * out.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {

		case 0: {
			progressDialog = new ProgressDialog(this);
			progressDialog.setMessage("Downloading Translation...");
			progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			progressDialog.setCancelable(false);
			progressDialog.setButton2("Cancel", new DownloadCancelListener(
					this));
			progressDialog.show();
			dialog = progressDialog;
			return dialog;
		}
		}
		return null;
	}

	/**
	 * For index 6 this stores the file name English-DrMohsin.jbk and the size 2300382, and
	 * requests the base URL plus that name. DownloadState must be filled before
	 * downloadTranslation, because TranslationDownloader reads the file name in its constructor
	 * and the size in doInBackground.
	 */
	final void prepareDownload() {
		String fileName = translationNames[selectedTranslationIndex];
		String baseUrl = "http://www.translations.example/AlZikarData/Translations/";
		String downloadUrl = baseUrl + fileName + ".jbk";
		DownloadState.setFileName(translationNames[selectedTranslationIndex]+".jbk");
		DownloadState.setFileSize(translationSizes[selectedTranslationIndex]);		
		downloadTranslation(downloadUrl);
	}

	/* ==============================================================
	 * Interstitial Ad methods
	 * ==============================================================
	 */
	private void setupInterstitialAd()
	{
		// Creates the interstitial, attaches a SettingsAdListener for this activity and issues the
		// first load.
		interstitialAd = new InterstitialAd(this);
	    interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");

	    interstitialAd.setAdListener(new SettingsAdListener(this));
        
	    loadInterstitialAd();
	}
	
	/**
	 * Each call sends a new request, with a test-device entry, on the same InterstitialAd.
	 */
	final void loadInterstitialAd()
	{
			AdRequest adRequest=new AdRequest.Builder().addTestDevice("TestingID").build();   
	    interstitialAd.loadAd(adRequest);
	}

	/* ==============================================================
	 * Rewarded Ad methods
	 * ==============================================================
	 */
	
	final void loadRewardedAd()
	{
		// Skips the request when an ad is already loaded, so repeated calls do not replace a ready
		// ad.
		if (!rewardedVideoAd.isLoaded()) {
			rewardedVideoAd.loadAd("YOUR_REWARDED_AD_UNIT_ID",
                    new AdRequest.Builder().build());
		}
	}

	/**
	 * The rewarded-video callbacks here all have empty bodies, so a granted reward or a change in
	 * ad state has no effect.
	 */
	@Override
	public void onRewarded(RewardItem rewardItem)
	{
	}
	
    @Override
    public void onRewardedVideoAdClosed() 
    {        
    }
	
    @Override
    public void onRewardedVideoAdLeftApplication() {    }

    @Override
    public void onRewardedVideoAdLoaded() { }
    
	@Override
	public void onRewardedVideoAdOpened()
	{
	}

    @Override
    public void onRewardedVideoStarted()
    {
    }
    
    @Override
    public void onRewardedVideoAdFailedToLoad(int errCode) {    	
    }

	/**
	 * Result 2 marks the display for refresh, records the chosen translation name and rebuilds the
	 * list adapter so the list reflects the new choice. Result 4 shows a network error, and result
	 * 3 only drops the manager. Any other value leaves downloadManager in place.
	 */
	@Override
	public void onDownloadFinished(int result) {
		
		if(result == 2)
		{
			QuranDisplay.refreshPending = true;
			QuranDisplay.translationName = translationNames[selectedTranslationIndex];
			SettingsAdapter sAdapter = new SettingsAdapter(this, this, R.layout.surah_activity, settingNames);
			menuList.setAdapter(sAdapter);
			downloadManager = null;
		}		
		else if(result == 4)
		{
			downloadManager = null;
			Toast.makeText(this, "Error in Network Connection", Toast.LENGTH_LONG).show(); 
		}
		else if(result == 3)
		{
			 downloadManager=null;
		}
		 		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Hide the action bar.
		getSupportActionBar().hide();

		setContentView(R.layout.settings_activity);
		
		// setFlags with the same value as both flags and mask turns on exactly QuranDisplay's
		// window flags.
		windowFlags = QuranDisplay.windowFlags;
		galleryMode = QuranDisplay.galleryMode;

		Window window = getWindow();
		window.setFlags(QuranDisplay.windowFlags, QuranDisplay.windowFlags);
		// When screen timeout is disabled in the display, this screen also keeps the screen on.
		if (QuranDisplay.screenTimeOut == false)
			window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
					WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		arabicSize = QuranDisplay.arabicFontSize;
		arabicColor = QuranDisplay.arabicColor;
		translationSize = QuranDisplay.translationSize;
		translationColor = QuranDisplay.translationColor;
		backgroundColor = QuranDisplay.backgroundColor;
		ayahColor = QuranDisplay.ayahColor;
		bookmarkColor = QuranDisplay.bookmarkColor;
		
		translationName = QuranDisplay.translationName;

		// A download that was running when an earlier instance ended is still held in the static
		// field. While its result is 0, it is handed this instance and its progress is shown
		// again.
		if (downloadManager != null && downloadManager.getResult()==0 )
			{
			downloadManager.downloadWith(this);
			downloadManager.showProgress();
			}
		
		/* UI Elements */
		menuList = (ListView) findViewById(R.id.listMenu);
		aboutImage = (ImageView) findViewById(R.id.imgAboutInfo);
		aboutImage.setOnClickListener(new ShowRateDialogListener(this));

		// Any exception while the list and buttons are wired is swallowed, so the ad setup below
		// still runs.
		try {
			SettingsAdapter sAdapter = new SettingsAdapter(this, this,
					R.layout.surah_activity, settingNames);
			menuList.setAdapter(sAdapter);
			// The flag is cleared before scrolling so the saved position is applied once.
			if (restoreSelection == true) {
				restoreSelection = false;
				menuList.setSelection(selectionIndex);
			}

			Button restoreButton = (Button) findViewById(R.id.buttonRestore);
			restoreButton.setOnClickListener(new RestoreSettingsClickListener(this));

			menuList.setOnItemClickListener(new SettingItemClickListener(this));

		} catch (Exception ex) {
		}

		/* Ad Initialization */
		MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
		
		// The instance and its listener must be set before loadRewardedAd, which reads
		// rewardedVideoAd, and before onResume, onPause and onDestroy use it.
		rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        rewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedAd();
		
		setupInterstitialAd();
		setupBannerAd();
		
	}

	/**
	 * Loads the banner with a test-device request and gives AdVisibilityListener both this
	 * activity and the banner view.
	 */
	public void setupBannerAd()
	{
        AdView bannerAd = (AdView)this.findViewById(R.id.adViewSet);		
        AdRequest adRequest= new AdRequest.Builder().addTestDevice("TestingID").build();		
        bannerAd.loadAd(adRequest);
	    bannerAd.setAdListener(new AdVisibilityListener(this,bannerAd));		
	}

    @Override
    public void onBackPressed()
    {
    	// CLEAR_TOP removes activities above an existing MainActivity, and this screen then
    	// finishes in either case.
    	if(navigationState == 0)
    	{
       	Intent intent1 = new Intent(getApplicationContext(), MainActivity.class);
    	intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent1);
    	}
		finish();
    }
    

	@Override
	public void onResume() {
		// Lifecycle calls are forwarded to the rewarded ad before the superclass handles them.
		rewardedVideoAd.resume();
		super.onResume();
	}

	@Override
	public void onPause() {
		rewardedVideoAd.pause();
		super.onPause();
	}

	@Override
	public void onDestroy() {
		rewardedVideoAd.destroy();
		super.onDestroy();
	}

	/**
	 * Compares colorIn with each palette entry as an opaque ARGB int and returns the first
	 * matching index. Any color that is not matched, including one with alpha below 255, gives 0
	 * (White). For example, Color.argb(255, 0, 0, 255) returns 13, Blue.
	 */
	int findColorIndex(int colorIn) {
		for (int i = 0; i < colorPalette.length; i++) {
			int valueGet = Color.argb(255, colorPalette[i][0],
					colorPalette[i][1], colorPalette[i][2]);
			if (colorIn == valueGet)
				return i;
		}
		return 0;
	}

	/**
	 * The positive, negative and neutral buttons go to the rate, share and support listeners, each
	 * built with this activity.
	 */
	public void showRateDialog()
	{
		  AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		  
		  // Setting Dialog Title
		  alertDialog.setTitle("Support Al Quran Pro");
		 
		  // Setting Dialog Message
		  alertDialog.setMessage("Share with friends and giving 5 stars.");
		  alertDialog.setPositiveButton("Rate", new RateAppListener(this) );
		  
		  alertDialog.setNegativeButton("Share", new ShareAppListener(this)); 
			
		  alertDialog.setNeutralButton("Support", new SupportAppListener(this));
		  
		 
		  // Showing Alert Message
		  alertDialog.show();	
		
	}

}
