/*
 * Shows one surah's Arabic text and translation in a list and plays its recitation from
 * per-reciter audio files, timing each ayah through a binary pointer asset. surahNumber and
 * ayahNumber are static and shared with the adapters and listeners. restoreState ties the flow
 * together: it loads text through setupSurahList, then either reattaches a running download or
 * computes the ayah's times with updateAyahTimes and starts playCurrentAyah. The pointer asset is
 * held in memory by openPointerFile and read as little-endian 16- and 32-bit values, whose
 * per-ayah entries carry an audio file number in the low byte and a start time above it. Missing
 * audio is fetched through DownloadManager as .mp3 files that onDownloadFinished renames to .dat,
 * the extension every existence check and currentAudioPath look for. Bookmarks and settings go to
 * private files, and selectQari or applyQariSelection switch reciters by reloading the per-surah
 * file counts before playing.
 */
package com.lanrera.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.lanrera.download.DownloadListener;
import com.lanrera.download.DownloadManager;
import com.lanrera.util.BookReader;
import com.lanrera.util.ReadingTimer;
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
import java.util.Collections;
import java.util.List;

public class QuranDisplay extends Activity implements OnClickListener, DownloadListener
{
    /**
     * Current surah, 1-based; the lookups index tables with surahNumber-1 and the pointer table
     * with (surahNumber-1)*2.
     */
    public static int surahNumber;
    /**
     * Current ayah within the surah; the list selects row ayahNumber-1 and updateAyahTimes reads
     * pointer entry ayahNumber, and advanceAyah may set it to 0 when moving into a new surah.
     */
    public static int ayahNumber;
    /**
     * Window flags and timeout setting as they were when this instance was created;
     * onWindowFocusChanged compares them with the static values and restarts the activity when
     * either differs.
     */
    private int savedWindowFlags;
    private boolean savedScreenTimeOut;
    public static int arabicFontSize;
    public static int arabicColor;
    public static int translationSize;
    public static int translationColor;
    public static int backgroundColor;
    public static int ayahColor;
    /**
     * Repeat count chosen for the ayah; restoreState copies it into repeatRemaining, and reciter
     * changes reset both to 0.
     */
    public static int repeatCount=0;
    /**
     * File number taken from the low byte of the current ayah's pointer entry by updateAyahTimes
     * and turned into a file name by currentAudioPath.
     */
    private byte audioFileByte=0;
    Boolean translationFlag = false;
	public static String translationName = "English-DrMohsin";
    
	public static boolean pausedByCall = false;
	public static int gotoAyah=1;
	public static int gotoSurah=1;
	public static int translationIndex = 0;
	public static int bookmarkColor;
	public static int windowFlags;
	public static int galleryMode;

    private boolean menuOpen = false;
    public boolean audioStarting = false;
    boolean longClickPending = false;
    /**
     * Loop index of loadAudioFileCounts, kept as a field because readCurrentPointer reads it to
     * locate each surah's table.
     */
    private int surahLoopIndex;
    public static int repeatRemaining=0;
    /**
     * Raw 32-bit entry of the current ayah; updateAyahTimes shifts it right by 8 in place, so
     * after that call it holds the start time, not the entry.
     */
    private long pointerOffset;
    /**
     * Whole pointer asset in memory, marked at position 0 so readPointerBytes can reset and rescan
     * from the start for every read.
     */
    private ByteArrayInputStream pointerStream;
    /**
     * Start of the current ayah in player milliseconds, set with endTime by updateAyahTimes;
     * playCurrentAyah seeks to it.
     */
    public long startTime;
    public long endTime;
    // true when the "Enable Screen Time Out" row is checked; false keeps the screen on
    public static boolean screenTimeOut=false;
    /**
     * Root that loadAudioFile prefixes to the relative 'Audio/...' names from currentAudioPath;
     * the download methods build the same folder from Environment directly.
     */
    public static String audioRootDir= Environment.getExternalStorageDirectory()+ "/AlQuranPro/";
    private String audioPath = new String(); 
    TextView surahNameText;
    TextView ayahText;
    SeekBar ayahSeekBar;
    /**
     * Translation name at creation or at the last refresh; a mismatch with translationName in
     * onWindowFocusChanged clears translationTexts so the new one is loaded.
     */
    private String lastTranslation="";
    /**
     * Repeat option 0 to 5; showRepeatDialog checks the radio button for that index, and reciter
     * changes reset it to 0.
     */
    public static int repeatMode=0;
    
    private RelativeLayout playLayout;
    private RelativeLayout repeatLayout;
    int selectedRepeatOption;
    
    /**
     * Reciter name with underscores instead of spaces, used as the audio folder name and as the
     * pointer asset name '<qariName>.twa'.
     */
    public static String qariName="Sheikh_Sudais";
    /**
     * Single static player; loadAudioFile releases it and stores a new instance for each load, so
     * references held to the old object go stale.
     */
    public static MediaPlayer mediaPlayer = new MediaPlayer();
    private ImageView menuImage;
    
    private Button qariNameButton;
    
    /**
     * Never set to true in this class; when true, the next focus gain in onWindowFocusChanged
     * consumes it and applies changed settings.
     */
    public static boolean refreshPending=false;
    /**
     * Running download, static so a recreated activity finds it in restoreState and reattaches;
     * onDownloadFinished sets it back to null when a download chain ends.
     */
    public static DownloadManager audioDownloadTask=null;
    
    SurahListAdapter surahAdapter;
    ImageView playPauseImage;
    private RelativeLayout bookmarkLayout;
    /**
     * Ayah offered by the add-bookmark dialog; 0 is shown and used as ayah 1.
     */
    int bookmarkAyah=0;
    String bookmarkReference="";
    /**
     * Lines of the surah's text asset; setupSurahList reloads it only when empty, so clearing it
     * forces a reload for a new surah.
     */
    List surahTexts = new ArrayList();
    List translationTexts = new ArrayList();
    List arabicTexts = new ArrayList();
    /**
     * 1-based position in missingSurahs of the surah being downloaded in download-all mode.
     */
    public static int missingSurahIndex=1;
    public static boolean downloadingAll=false;

	String[] surahParts; 
    Gallery surahGallery;
    String[] surahNames;
	/**
	 * True when playback is held, by the user or because audio is missing; restoreState and
	 * onDownloadFinished decide whether to start playing from it.
	 */
	public static boolean playbackPaused=false;
    /**
     * One-shot 1-based list position applied by setupSurahList and then reset to 0.
     */
    public static int pendingSelection=0;
	/**
	 * Bookmarks as 'surah:ayah' or 'surah:ayah:comment' strings, parsed by isBookmarked and
	 * prepareBookmarkArray and written out by saveBookmarks.
	 */
	public static List bookmarks=new ArrayList();
	/**
	 * Display strings for the bookmark dialog, filled by prepareBookmarkArray before showDialog(2)
	 * builds the dialog from them.
	 */
	String[] bookmarkArray;
	String[] translationLines;
	RelativeLayout qariLayout1;
	RelativeLayout qariLayout2;
	RelativeLayout qariLayout3;
    RelativeLayout qariLayout4;
    RelativeLayout qariLayout5;
    RelativeLayout qariLayout6;
    RelativeLayout qariLayout7;
    RelativeLayout rightMenu;
    RelativeLayout leftMenu;
	RelativeLayout settingsLayout;
	RelativeLayout gotoLayout;
	private RelativeLayout translationLayout;
	ImageView repeatImage;
	ImageView bookmarkImage;
	ImageView translationImage;
	public static List recentItems=new ArrayList();
	/**
	 * Surah numbers with at least one missing audio file, filled by findMissingSurahAudio and
	 * walked by downloadSurahAudio.
	 */
	public static List missingSurahs=new ArrayList();
	ListView surahListView;
	/**
	 * Reciter chosen in selectQari when the purchase check fails; applyQariSelection switches to
	 * it when it is not null.
	 */
	private static String pendingQari;
	SurahListAdapter adapter=null;
	/**
	 * At most one timer exists: startPositionTimer creates it only when null and stopPositionTimer
	 * clears it.
	 */
	static ReadingTimer positionTimer;
	/**
	 * Local .mp3 paths of the files in the current download, in the same order as the requested
	 * URLs; onDownloadFinished renames each to .dat.
	 */
	static String[] pendingAudioFiles;
		
    public QuranDisplay()
    {
    }
    // Collects the surahs of the current Qari that have at least one missing audio file
    final void findMissingSurahAudio()
    {
        String myFilePath = Environment.getExternalStorageDirectory() + "/AlQuranPro/Audio/";
        // Surah i has MainActivity.audioFileCounts[i-1] files named SSS_FF.dat, e.g. surah 2 file
        // 3 gives '002_03.dat'; the break stops at the first missing file, so a surah is added
        // once per call, and the list is not cleared first.
        for(int i=1;i<=114;i++) {
            for(int j=0;j<MainActivity.audioFileCounts[i-1];j++) {
                StringBuffer buffer = new StringBuffer(qariName+"/");
                buffer.append((char)(i/100+'0'));
                buffer.append((char)((i%100)/10+'0'));
                buffer.append((char)((i%100)%10+'0'));
                buffer.append("_");
                buffer.append((char) ((j+1)/10+'0'));
                buffer.append((char) ((j+1)%10+'0'));
                buffer.append(".dat");
                String audioFilePath=myFilePath+buffer.toString();
                File myAudioFile=new File(audioFilePath);
                if(!myAudioFile.exists()){
                    missingSurahs.add(i);
                    break;
                }
            }
        }
    }
    /**
     * Builds the download for missingSurahs[missingSurahIndex-1]: for every file of that surah
     * whose .dat copy is absent, a remote URL and a local .mp3 path are appended to two
     * comma-joined strings in the same order, then split into the request and pendingAudioFiles.
     * The files arrive as .mp3 and only onDownloadFinished gives them the .dat name the existence
     * checks look for.
     */
    final void downloadSurahAudio()
    {
        String myFilePath = Environment.getExternalStorageDirectory() + "/AlQuranPro/Audio/";
        int surah=(Integer) missingSurahs.get(missingSurahIndex-1);
        String surahFiles="";
        String audioFiles="";
        for(int j=0;j<MainActivity.audioFileCounts[surah-1];j++) {
            if(j>=0) {
                StringBuffer buffer = new StringBuffer(qariName+"/");
                buffer.append((char) (surah / 100 + '0'));
                buffer.append((char) ((surah % 100) / 10 + '0'));
                buffer.append((char) ((surah % 100) % 10 + '0'));
                buffer.append("_");
                buffer.append((char) ((j + 1) / 10 + '0'));
                buffer.append((char) ((j + 1) % 10 + '0'));
                buffer.append(".mp3");
                String audioFilePath = myFilePath + buffer.toString();
                // The .mp3 path with its extension swapped is the name that playback and
                // findMissingSurahAudio check.
                File dataFile= new File(audioFilePath.replace("mp3", "dat"));
                if(!dataFile.exists()) {
                    if(surahFiles!="") {
                        surahFiles = surahFiles + ",";
                        audioFiles = audioFiles + ",";
                    }
                    surahFiles = surahFiles + "http://www.quran-audio.example/AlZikarData/Audio/" + buffer.toString();
                    audioFiles = audioFiles + audioFilePath;
                }
            }
        }
        String[] mySurahFiles=surahFiles.split(",");
        pendingAudioFiles=audioFiles.split(",");
        File file =new File(myFilePath+  qariName + "/");
        // If the reciter folder neither exists nor can be made, an alert is shown, but the
        // download below still starts.
        if(file.exists() || file.mkdirs()) {
        } else {
            AlertDialog alertDialog = new AlertDialog.Builder( this ).create();
            alertDialog.setTitle( "Directory Making Error" );
            alertDialog.setMessage( "Check your SD card properly inserted?" );
            alertDialog.setButton( "Ok", new IgnoreDialogListener(this) );
            alertDialog.show();
        }
        String downloadDir=myFilePath + qariName + "/";
        // Spaces in the folder path are replaced with '+' before it is handed to DownloadManager.
        downloadDir=downloadDir.replace(" ", "+");
        audioDownloadTask =new DownloadManager(this,downloadDir, "Downloading Audio Surah: "+surah+" Part");
        audioDownloadTask.download(mySurahFiles);
    }
    /**
     * Closes whichever of the reciter menu and the settings menu is open, playing each one's exit
     * animation and clearing its flag; with both closed it does nothing.
     */
    final void hideSideMenus()
    {
    	if(leftMenuShown || menuOpen)
    	{
	    	if(leftMenuShown==true)
	    	{
	    		Animation anim = AnimationUtils.loadAnimation(this, R.anim.top_out_setting);
				leftMenu.setVisibility(ViewGroup.GONE);
				leftMenu.startAnimation(anim);
				leftMenuShown=false;
	    	}
	    	if(menuOpen==true)
	    	{
	    		Animation anim = AnimationUtils.loadAnimation(this, R.anim.right_animation_out);
				rightMenu.setVisibility(ViewGroup.GONE);
				rightMenu.startAnimation(anim);
				menuOpen = false;
	    	}
    	}
    }
    /**
     * Replaces surahTexts with the lines of asset 'Data/<surahNumber>.txt' read as UTF-16. A
     * missing asset shows an alert and leaves the list empty; other I/O errors reach the caller,
     * where setupSurahList prints them.
     */
    private void loadSurahText() throws IOException
    {
    	surahTexts.clear();
		try 
		{
			InputStreamReader inputStreamReader=null;
				inputStreamReader = new InputStreamReader(this.getAssets().open("Data/"+surahNumber+".txt"),"UTF-16");
			
			BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
		
			String line;
			if(inputStreamReader!=null)
			{
				while((line = bufferedReader.readLine())!=null)
				{
					surahTexts.add(line);
				}
				System.gc();
				bufferedReader.close();
				inputStreamReader.close();
			}
		}
		catch(FileNotFoundException e)
		{
			AlertDialog alertDialog = new AlertDialog.Builder( this ).create(); 
		     
			alertDialog.setTitle( "File Not Found" );
			alertDialog.setMessage( "Quran Data of Surah "+surahNumber+"Not found"); 
			alertDialog.setButton( "Ok", new DismissDialogListener(this) );
			
			alertDialog.show();
		}
    }
    /**
     * Fills translationTexts with the current surah's translation: the built-in name reads four
     * asset blocks, any other name one .jbk file under AlQuranPro/Translations.
     * BookReader.loadBlocks takes the streams and getChapterText(surahNumber-1) returns text split
     * here into one entry per line. A missing file or any exception calls showTranslationMissing
     * and leaves translationTexts as it was.
     */
    private void loadTranslationText()
    {
    	// exit skips the BookReader step after the missing-file dialog, so loadBlocks is never
    	// given an empty stream list.
    	boolean exit=false;
    	BookReader bookReader = new BookReader();
    	ArrayList<InputStream> translationFiles = new ArrayList<InputStream>();
		try
		{
	    	if(translationName.equals("English-DrMohsin"))
	    	{
					translationFiles.add(this.getAssets().open("translation/English001.jbk"));
					translationFiles.add(this.getAssets().open("translation/English002.jbk"));
					translationFiles.add(this.getAssets().open("translation/English003.jbk"));
					translationFiles.add(this.getAssets().open("translation/English004.jbk"));
	     	}
	    	else
	    	{
	    		File f=new File(Environment.getExternalStorageDirectory()+"/AlQuranPro/Translations/"+translationName+".jbk");
		    	if(f.exists()==true){
		    	translationFiles.add( new FileInputStream(Environment.getExternalStorageDirectory()+"/AlQuranPro/Translations/"+translationName+".jbk"));
		    	}
		    	else{
		    		exit=true;
		    		showTranslationMissing();
		    	}
	    	}
	    	if(exit==false)
	    	{
				bookReader.loadBlocks(translationFiles);
				translationLines = bookReader.getChapterText(surahNumber-1).split("\n");
				translationTexts.clear();
				Collections.addAll(translationTexts, translationLines);
	    	}
		}
		catch(Exception e)
		{		
				showTranslationMissing();
		}
    }
    /**
     * Rebuilds the list adapter over surahTexts and selects row ayahNumber-1; refreshAll calls it
     * after advancing the ayah so the highlight follows playback.
     */
    final void refreshSurahAdapter()
    {
    	try
    	{
	    	surahAdapter= new SurahListAdapter(this, this, R.layout.surah_item, surahTexts);
	    	surahListView.setAdapter(surahAdapter);
			surahListView.setSelection(QuranDisplay.ayahNumber-1);
    	}
    	catch(Exception e)
    	{
    		e.printStackTrace();
    	}
    }
    /**
     * Loads text and translation only when their lists are empty, then binds the list, selects the
     * current ayah or a pending selection, and shows the translation icon for translationIndex.
     * Callers that change surah or translation clear the lists first so this method reloads them.
     */
    private void setupSurahList()
    {
		try
		{
			if(surahTexts.isEmpty()==true)
				loadSurahText();
			if(translationTexts.isEmpty()==true)
				loadTranslationText();
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}
		
		surahListView = (ListView)findViewById(R.id.SurahTextList);
    	surahAdapter= new SurahListAdapter(this, this, R.layout.surah_item, surahTexts);
    	surahAdapter.notifyDataSetChanged();
    	surahListView.setAdapter(surahAdapter);
		surahListView.setSelection(QuranDisplay.ayahNumber-1);
		
		// pendingSelection overrides the ayah selection once; a jump to ayah 12 selects row 11 and
		// the field goes back to 0.
		if(pendingSelection >0)
		{
			surahListView.setSelection(pendingSelection-1);
            pendingSelection=0;
		}
		
		surahListView.setBackgroundColor(backgroundColor);
		
		surahListView.setOnItemClickListener(new SurahListItemClickListener(this));
		
		surahListView.setOnItemLongClickListener(new AyahLongClickListener(this));
		
		translationImage=(ImageView)findViewById(R.id.imgTrans);
		translationImage.setImageDrawable(null);
		
		// Icons translation_1, _2 and _3 stand for indexes 0, 1 and 2; toggleTranslation cycles
		// through the same mapping.
		if(translationIndex==1)
		{
			translationImage.setBackgroundResource(R.drawable.translation_2);
		}
		else if(translationIndex==2)
		{
			translationImage.setBackgroundResource(R.drawable.translation_3);  
		}
		else if(translationIndex==0)
		{
			translationImage.setBackgroundResource(R.drawable.translation_1);
		}

    }
	
    
    
    /**
     * Builds dialog 2 from bookmarkArray, so prepareBookmarkArray must run first;
     * prepareBookmarkArray removes the cached dialog before showing it, so each showing is built
     * fresh.
     */
    private Dialog createBookmarkDialog()
    {
    	Dialog dialog=null;
        ListView lvBookmarks;
        Button btnCancel;
    	
    	dialog = new Dialog(this);
    	dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_all_bkmrk);
        
        lvBookmarks = (ListView)dialog.findViewById(R.id.listBookmarkList);
        lvBookmarks.setAdapter(new BookmarkAdapter(this, this, R.layout.dialog_all_bkmrk_item, bookmarkArray));
        
        
        lvBookmarks.setOnItemClickListener(new BookmarkJumpListener(this,dialog));    
        btnCancel = (Button)dialog.findViewById(R.id.BtCancel);
        btnCancel.setOnClickListener(new DismissClickListener(this, dialog));
        
    	return dialog;
    }
    // Reads the number of audio files of every surah for the given Qari from its pointer file
    private void loadAudioFileCounts(String qariName)
    {
    	// Entry i is the ayah count of surah i+1, the same values surahAyahCount holds in its own
    	// copy; slot 114 stays 0 and is not read here.
    	int ayahCounts[] = new int[115];
    	ayahCounts[0]=7;
    	ayahCounts[1]=286;
    	ayahCounts[2]=200;
    	ayahCounts[3]=176;
    	ayahCounts[4]=120;
    	ayahCounts[5]=165;
    	ayahCounts[6]=206;
    	ayahCounts[7]=75;
    	ayahCounts[8]=129;
    	ayahCounts[9]=109;
    	ayahCounts[10]=123;
    	ayahCounts[11]=111;
    	ayahCounts[12]=43;
    	ayahCounts[13]=52;
    	ayahCounts[14]=99;
    	ayahCounts[15]=128;
    	ayahCounts[16]=111;
    	ayahCounts[17]=110;
    	ayahCounts[18]=98;
    	ayahCounts[19]=135;
    	ayahCounts[20]=112;
    	ayahCounts[21]=78;
    	ayahCounts[22]=118;
    	ayahCounts[23]=64;
    	ayahCounts[24]=77;
    	ayahCounts[25]=227;
    	ayahCounts[26]=93;
    	ayahCounts[27]=88;
    	ayahCounts[28]=69;
    	ayahCounts[29]=60;
    	ayahCounts[30]=34;
    	ayahCounts[31]=30;
    	ayahCounts[32]=73;
    	ayahCounts[33]=54;
    	ayahCounts[34]=45;
    	ayahCounts[35]=83;
    	ayahCounts[36]=182;
    	ayahCounts[37]=88;
    	ayahCounts[38]=75;
    	ayahCounts[39]=85;
    	ayahCounts[40]=54;
    	ayahCounts[41]=53;
    	ayahCounts[42]=89;
    	ayahCounts[43]=59;
    	ayahCounts[44]=37;
    	ayahCounts[45]=35;
    	ayahCounts[46]=38;
    	ayahCounts[47]=29;
    	ayahCounts[48]=18;
    	ayahCounts[49]=45;
    	ayahCounts[50]=60;
    	ayahCounts[51]=49;
    	ayahCounts[52]=62;
    	ayahCounts[53]=55;
    	ayahCounts[54]=78;
    	ayahCounts[55]=96;
    	ayahCounts[56]=29;
    	ayahCounts[57]=22;
    	ayahCounts[58]=24;
    	ayahCounts[59]=13;
    	ayahCounts[60]=14;
    	ayahCounts[61]=11;
    	ayahCounts[62]=11;
    	ayahCounts[63]=18;
    	ayahCounts[64]=12;
    	ayahCounts[65]=12;
    	ayahCounts[66]=30;
    	ayahCounts[67]=52;
    	ayahCounts[68]=52;
    	ayahCounts[69]=44;
    	ayahCounts[70]=28;
    	ayahCounts[71]=28;
    	ayahCounts[72]=20;
    	ayahCounts[73]=56;
    	ayahCounts[74]=40;
    	ayahCounts[75]=31;
    	ayahCounts[76]=50;
    	ayahCounts[77]=40;
    	ayahCounts[78]=46;
    	ayahCounts[79]=42;
    	ayahCounts[80]=29;
    	ayahCounts[81]=19;
    	ayahCounts[82]=36;
    	ayahCounts[83]=25;
    	ayahCounts[84]=22;
    	ayahCounts[85]=17;
    	ayahCounts[86]=19;
    	ayahCounts[87]=26;
    	ayahCounts[88]=30;
    	ayahCounts[89]=20;
    	ayahCounts[90]=15;
    	ayahCounts[91]=21;
    	ayahCounts[92]=11;
    	ayahCounts[93]=8;
    	ayahCounts[94]=8;
    	ayahCounts[95]=19;
    	ayahCounts[96]=5;
    	ayahCounts[97]=8;
    	ayahCounts[98]=8;
    	ayahCounts[99]=11;
    	ayahCounts[100]=11;
    	ayahCounts[101]=8;
    	ayahCounts[102]=3;
    	ayahCounts[103]=9;
    	ayahCounts[104]=5;
    	ayahCounts[105]=4;
    	ayahCounts[106]=7;
    	ayahCounts[107]=3;
    	ayahCounts[108]=6;
    	ayahCounts[109]=3;
    	ayahCounts[110]=5;
    	ayahCounts[111]=4;
    	ayahCounts[112]=5;
    	ayahCounts[113]=6;
    	
    	openPointerFile(qariName+".twa");
    	// For each surah, readCurrentPointer gives the start of its table and the entry at index
    	// equal to the ayah count is read; its low byte, the file number of the surah's last ayah,
    	// becomes the file count. A low byte of 5 for surah 1 means files 001_01 to 001_05.
    	for(surahLoopIndex=0;surahLoopIndex<114;surahLoopIndex++)
    	{
    		int surahAyahCount = ayahCounts[surahLoopIndex];
    		int fileCount=(int) (readOffsetValue(readCurrentPointer(),surahAyahCount) & 0xFF);
    		MainActivity.audioFileCounts[surahLoopIndex]=fileCount;
    	}
    	closePointerStream();
    }
    /**
     * Moves to a 'surah:ayah' reference such as '2:255'; a malformed string throws from parseInt
     * or the array index. When the surah differs, the gallery is reset, text and translation are
     * cleared so restoreState reloads them, and scroll runnables are posted to the list's queue.
     * Playback is stopped and playbackPaused cleared, so restoreState starts the new ayah when its
     * audio is present.
     */
    void jumpToReference(String refStr)
    {
    	playbackPaused=false;
    	surahParts = refStr.split(":");
    	ayahNumber = Integer.parseInt(surahParts[1]);
        pendingSelection=Integer.parseInt(surahParts[1]);
    	// a different Surah is selected
    	if(Integer.parseInt(surahParts[0])!=surahNumber)
    	{
        	surahNumber = Integer.parseInt(surahParts[0]);
        	setupSurahGallery();
        	surahTexts.clear();
        	translationTexts.clear();
        	surahListView.post(new ScrollToCurrentSurah(this));
    	}
    	surahListView.post(new ScrollToCurrentSurahOnLoad(this));
    	if(mediaPlayer.isPlaying()==true)
    	{
    		mediaPlayer.stop();
    	}
    	restoreState();
    }
    /**
     * True when any bookmark matches the current surah and the given ayah; only the first two
     * colon-separated fields are compared, so comments don't affect the result.
     */
    boolean isBookmarked(int ayahNo)
    {
       boolean status=false;
       for(int i=0;i<bookmarks.size();i++)
       {
    	   String[] bookmarkStr=((String)bookmarks.get(i)).split(":");
    	   if(Integer.parseInt(bookmarkStr[0])==surahNumber && Integer.parseInt(bookmarkStr[1])==ayahNo)
    	   {
    		   status=true;
    		   break;
    	   }
       }
    	   return status;
    }    
	/**
	 * Switches to the reciter at qariSlot of the Qari string array when its name differs from
	 * qariName. The switch is direct when the stored purchase status is 'AlreadyPurchased' or the
	 * slot holds the one name compared in the code; otherwise the name goes to pendingQari and
	 * applyQariSelection finishes the switch. After a direct switch the file counts are reloaded,
	 * repeat state is reset and the current ayah plays, or the missing-audio dialog appears.
	 */
	private void selectQari(int qariSlot)
	{
		 String[] qariNames=getResources().getStringArray(R.array.Qari);
		 qariNameButton=(Button)findViewById(R.id.textQariName);
		 if(leftMenuShown==true)
		    {
		    	Animation anim = AnimationUtils.loadAnimation(this, R.anim.top_out_setting);
				leftMenu.setVisibility(ViewGroup.GONE);
				leftMenu.startAnimation(anim);
				leftMenuShown=false;
		    }
		 if(qariName.equals(qariNames[qariSlot])==false)
		 {
			// Playback stops before the checks, so it stays stopped when the new reciter's audio
			// is missing.
			mediaPlayer.stop();
			if("AlreadyPurchased".equals(getPurchaseValue("PurchaseStatus")) | "Sheikh Sudais".equals(qariNames[qariSlot]))
			 {
				 qariName=qariNames[qariSlot];
				 qariNameButton.setText(qariNames[qariSlot]);
				 qariName=qariName.replace(" ", "_");
				 // Reloads MainActivity.audioFileCounts from the new reciter's pointer file before
				 // the audio check and playback below.
				 loadAudioFileCounts(qariName);
				 if(MainActivity.hasAudioFiles(surahNumber-1))
				 {
					repeatImage = (ImageView) findViewById(R.id.imgRepeat);
				 	repeatImage.setBackgroundResource(R.drawable.repeat_off);
					repeatRemaining=0;
					repeatCount=0;
					repeatMode=0;
					playPauseImage.setBackgroundResource(R.drawable.pause);
					playbackPaused=false;
				 	loadAudioFile(currentAudioPath());
				 	updateAyahTimes();
				    if(mediaPlayer.isPlaying()==false && playbackPaused==false)
				    {    
				    	playCurrentAyah();
				    }
				 }
				 else
				 {
					 showAudioMissingDialog();
				 }
			 }
			 else
			 {
				 pendingQari=qariNames[qariSlot]; 
				 applyQariSelection();
			 }	        	
		 }
	}
	/**
	 * Loads audioRootDir+fileName into a new player and returns true once prepare succeeds. When
	 * the file is absent the old player is kept and false returned; when prepare throws, the new
	 * unprepared player stays in mediaPlayer and false is returned.
	 */
	private boolean loadAudioFile(String fileName)
    {
    	boolean status=false;
    	File item= new File(audioRootDir+fileName);
    	if(item.exists()==true)
    	{
	    	// The previous player is released before the static field is pointed at its
	    	// replacement, freeing its resources.
	    	mediaPlayer.release();
	    	mediaPlayer = new MediaPlayer(); 	    	
	    	try 
	    	{
		    	mediaPlayer.reset();
				mediaPlayer.setDataSource(audioRootDir+fileName);
				mediaPlayer.prepare();
				status=true;
			} 
		    catch (Exception e) 
			{
				e.printStackTrace();
			}
    	}
    	return status;
    }	
    /**
     * Cycles translationIndex 0 → 1 → 2 → 0 with the matching icon, then sets a fresh adapter so
     * every row is rebuilt, and posts ScrollToCurrentSurahLater to the list's queue.
     */
    private void toggleTranslation()
    {
        if(translationIndex==0)
        {
        	translationIndex=1;
        	translationImage.setImageDrawable(null);
        	translationImage.setBackgroundResource(R.drawable.translation_2);
        }
        else if(translationIndex==1)
        {
        	translationIndex=2;
        	translationImage.setBackgroundResource(R.drawable.translation_3);
        }
        else if(translationIndex==2)
        {
        	translationIndex=0;
        	translationImage.setBackgroundResource(R.drawable.translation_1);
        }
        SurahListAdapter adapter2=new SurahListAdapter(this, this, R.layout.surah_item, surahTexts);
		surahListView.setAdapter(adapter2);
		surahListView.post(new ScrollToCurrentSurahLater(this));
    }
    
	/**
	 * Rebuilds the screen for surahNumber and ayahNumber and brings audio in line with it. The
	 * list comes first, then repeat state from repeatCount. A download with result 0 is reattached
	 * to this activity with its progress shown; with no download, missing audio pauses with repeat
	 * off, and present audio gets fresh ayah times, the position timer and, unless paused,
	 * playback.
	 */
	final void restoreState()
	{
		System.gc();
        setupSurahList();
        repeatRemaining = QuranDisplay.repeatCount;
        gotoSurah=surahNumber;
        // The go-to dialog opens on ayah 1 of the current surah after each restore.
        gotoAyah=1;
        repeatImage=(ImageView)findViewById(R.id.imgRepeat);
        if(repeatRemaining!=0)
        {
        	repeatImage.setBackgroundResource(R.drawable.repeat_on);
        }
        else
        {
        	repeatImage.setBackgroundResource(R.drawable.repeat_off);
        }
        if(audioDownloadTask!=null)
        {
        	// Only a result of 0 reattaches the task; any other result leaves both the task and
        	// the audio state untouched.
        	if(audioDownloadTask.getResult()==0)
        	{
	        	audioDownloadTask.downloadWith(this);
	        	audioDownloadTask.showProgress();
        	}
        }
        else
        {
    		if(MainActivity.hasAudioFiles(surahNumber-1)==false)
    		{
    			repeatImage=(ImageView)findViewById(R.id.imgRepeat);
            	repeatImage.setBackgroundResource(R.drawable.repeat_off);
    			repeatRemaining=0;
    			repeatCount=0;
    			repeatMode=0;
    			playbackPaused=true;
    			playPauseImage =  (ImageView) findViewById(R.id.imgPlayPause);
	        	playPauseImage.setBackgroundResource(R.drawable.play);
    		}
    		else
    		{
	    		if(playbackPaused==true)
	    		{
	        		playPauseImage =  (ImageView) findViewById(R.id.imgPlayPause);
	        		playPauseImage.setBackgroundResource(R.drawable.play);
	    		}
	    		// Times must be computed before playCurrentAyah, which builds the file name from
	    		// audioFileByte and seeks to startTime.
	    		updateAyahTimes();
	    		startPositionTimer();
	    	    if(mediaPlayer.isPlaying()==false && playbackPaused==false)
	    	    {    
	    	    	playCurrentAyah();
	    	    }		
    		}
        }            
	}
    /**
     * Offers three choices in a non-cancelable list, so the dialog stays until one is picked;
     * PlaybackDialogListener receives the choice.
     */
    final void showAudioMissingDialog()
    {
        try {
            String[] audioMissingOptions = new String[]{"Download This Surah Audio", "Download All Surah Audio", "Not Now"};
            AlertDialog.Builder surahTextDialog = new AlertDialog.Builder(this);
            surahTextDialog.setCancelable(false);
            surahTextDialog.setTitle("Audio File Not Found");
            surahTextDialog.setItems(audioMissingOptions, new PlaybackDialogListener(this));
            AlertDialog dialog = surahTextDialog.create();
            dialog.show();
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Same list building as downloadSurahAudio but for surahNumber; pendingAudioFiles is
     * overwritten, so only one download's paths are tracked at a time.
     */
    final void downloadCurrentSurahAudio()
    {
        String myFilePath = Environment.getExternalStorageDirectory() + "/AlQuranPro/Audio/";
        String surahFiles="";
        String audioFiles="";
        for(int j=0;j<MainActivity.audioFileCounts[surahNumber-1];j++) {
            if(j>=0) {
                StringBuffer buffer = new StringBuffer(qariName+"/");
                buffer.append((char) (surahNumber / 100 + '0'));
                buffer.append((char) ((surahNumber % 100) / 10 + '0'));
                buffer.append((char) ((surahNumber % 100) % 10 + '0'));
                buffer.append("_");
                buffer.append((char) ((j + 1) / 10 + '0'));
                buffer.append((char) ((j + 1) % 10 + '0'));
                buffer.append(".mp3");
                String audioFilePath = myFilePath + buffer.toString();
                File dataFile= new File(audioFilePath.replace("mp3", "dat"));
                if(!dataFile.exists()) {
                    if (surahFiles != "") {
                        surahFiles = surahFiles + ",";
                        audioFiles = audioFiles + ",";
                    }
                    surahFiles = surahFiles + "http://www.quran-audio.example/AlZikarData/Audio/" + buffer.toString();
                    audioFiles = audioFiles+audioFilePath;
                }
            }
        }
        String[] mySurahFiles=surahFiles.split(",");
        pendingAudioFiles=audioFiles.split(",");
        File file =new File(myFilePath+  qariName + "/");
        if(file.exists() || file.mkdirs()) {
        } else {
            AlertDialog alertDialog = new AlertDialog.Builder( this ).create();
            alertDialog.setTitle( "Directory Making Error" );
            alertDialog.setMessage( "Check your SD card properly inserted?" );
            alertDialog.setButton( "Ok", new NoOpDialogListener(this) );
            alertDialog.show();
        }
        String downloadDir=myFilePath + qariName + "/";
        downloadDir=downloadDir.replace(" ", "+");
        audioDownloadTask =new DownloadManager(this,downloadDir, "Downloading Audio Surah: "+surahNumber+" Part");
        audioDownloadTask.download(mySurahFiles);
    }

	/**
	 * Reads a string from the Purchase_Status preferences; an absent key returns the text 'null',
	 * not a null reference, so equals calls on the result are fine.
	 */
	public String getPurchaseValue(String key)
	{
		SharedPreferences settings = getSharedPreferences("Purchase_Status",Context.MODE_PRIVATE);
		String value = settings.getString(key,"null");
		return value;
	}

    private CallStateListener phoneListener;
    /**
     * Registers a CallStateListener for call-state changes; onDestroy unregisters this same
     * instance with LISTEN_NONE, so the field must keep it in between.
     */
    public void listenPhoneState()
    {
		phoneListener=new CallStateListener(this);
	    TelephonyManager telephonyManager =((TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE));
	    if( telephonyManager != null )
	    {
	        telephonyManager.listen( phoneListener,PhoneStateListener.LISTEN_CALL_STATE );
	    }
    }

	/**
	 * Handles DownloadManager result codes 2, 3 and 4; any other code is ignored. Each handled
	 * code renames downloaded .mp3 files to .dat so the existence checks and playback find them.
	 */
	@Override
	public void onDownloadFinished(int resultCode) {
		// 2: download completed
		if(resultCode==2)
		{
			for(int i=0; i<pendingAudioFiles.length;i++) {
				File file = new File(pendingAudioFiles[i]);
				boolean success = file.renameTo(new File(pendingAudioFiles[i].replace(".mp3",".dat")));
				if(!success)
					Toast.makeText(this, "Error in renaming file", Toast.LENGTH_LONG).show();
			}
			// missingSurahIndex is 1-based, so with three missing surahs it goes 1 → 2 → 3 and the
			// chain stops once it equals the list size.
			if(downloadingAll && missingSurahIndex < missingSurahs.size())
			{
				missingSurahIndex++;
				downloadSurahAudio();
			}
			else
			{
				downloadingAll=false;
				audioDownloadTask=null;
			}
			if(playbackPaused==true)
			{
				playPauseImage.setBackgroundResource(R.drawable.play);
			}
			updateAyahTimes();
			startPositionTimer();
			// Playback starts by itself only when it was held paused and the current surah now has
			// its files; audioStarting is cleared after.
			if(mediaPlayer.isPlaying()==false && playbackPaused==true && MainActivity.hasAudioFiles(surahNumber-1))
			{
				playbackPaused=false;
				playPauseImage.setBackgroundResource(R.drawable.pause);
				playCurrentAyah();
				audioStarting=false;
			}
		}
		// 4: network error
		else if(resultCode==4)
		{
			for(int i=0; i<pendingAudioFiles.length;i++) {
				File file = new File(pendingAudioFiles[i]);
				// After a failed or unfinished download only the files that exist are renamed;
				// missing ones are skipped.
				if(file.exists()) {
					boolean success = file.renameTo(new File(pendingAudioFiles[i].replace(".mp3", ".dat")));
					if (!success)
						Toast.makeText(this, "Error in renaming file", Toast.LENGTH_LONG).show();
				}
			}
			playbackPaused=true;
        	playPauseImage.setBackgroundResource(R.drawable.play);
			audioDownloadTask=null;
			Toast.makeText(this, "Error in Network Connection", Toast.LENGTH_LONG).show();
		}
		// 3: download ended without completing
		else if(resultCode==3)
		{
			for(int i=0; i<pendingAudioFiles.length;i++) {
				File file = new File(pendingAudioFiles[i]);
				if(file.exists()) {
					boolean success = file.renameTo(new File(pendingAudioFiles[i].replace(".mp3", ".dat")));
					if (!success)
						Toast.makeText(this, "Error in renaming file", Toast.LENGTH_LONG).show();
				}
			}
			audioDownloadTask=null;
			playbackPaused=true;
        	playPauseImage.setBackgroundResource(R.drawable.play);
		}
	}

	/**
	 * Stores one string in Purchase_Status; commit writes synchronously and its result is not
	 * checked.
	 */
	public void setPurchaseValue(String key, String value)
	{
		SharedPreferences settings = getSharedPreferences("Purchase_Status", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString(key, value);
		editor.commit();
	}
	// Stops the timer and detaches its callback before clearing it, since the static field
	// outlives the activity and would go on following a finished player.
	static void stopPositionTimer()
	{
		if(positionTimer!=null)
		{
			positionTimer.stopTimer();
			positionTimer.display=null;
			positionTimer=null;
		}
	}
	/**
	 * Starts the shared ReadingTimer when none exists, built with 5*24*3600*1000 (432,000,000,
	 * which fits in an int), 10 and this activity; a call while a timer runs does nothing.
	 */
	public void  startPositionTimer()
	{
		try
		{
			if(positionTimer==null)
			{
				positionTimer=new ReadingTimer(5*24*3600*1000,10, this);
				positionTimer.startTimer();
			}
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
	
	/***
	 * Asks for confirmation before removing the Bookmark from the list
	 * @param itemIndex Index of Bookmark to be deleted 
	 */
	void confirmBookmarkDelete(int itemIndex)
	{
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
	    
	    alertDialog.setTitle("Bookmark");
	    
	    alertDialog.setMessage("Do you want to delete Bookmark?");
	    
	    alertDialog.setPositiveButton("Yes",new BookmarkRemoveListener(this,itemIndex));
	    alertDialog.setNegativeButton("No", new KeepBookmarkListener(this));
	    
	    alertDialog.show();
	}
	/**
	 * Appends the 'surah:ayah[:comment]' string and rewrites the whole bookmark file; duplicates
	 * are not checked.
	 */
	void addBookmark(String data)
	{
		bookmarks.add(data);
		saveBookmarks(this);
	}
	// Writes the bookmark list to bookmarks.vm, one entry a line, for MainActivity.loadBookmarks
	static void saveBookmarks(Context context)
	{
		try
		{
			// openFileOutput without append truncates the file, so each call writes the full
			// current list; a write error is only printed, leaving memory and file out of step.
			OutputStreamWriter writer = new OutputStreamWriter(context.openFileOutput("bookmarks.vm", MODE_PRIVATE), "UTF-8");
			for(int i=0;i<bookmarks.size();i++)
				writer.write(bookmarks.get(i)+"\n");
			writer.close();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}   
    // Reads bytes of the pointer file starting at startIndex into a fixed 1400 byte buffer
    byte[] readPointerBytes(long startIndex,long endIndex)
    {      
    	byte[] myData=new byte[1400];
    	int byteCount;
    	try
    	{
	    	// endIndex acts as a byte count capped at 1399, not an end position: readPointerStart
	    	// passes (4, 5) for surah 3 and gets bytes 4 to 8 in myData[0..4], of which it uses
	    	// two. Bytes past the end of the stream stay 0.
	    	if(endIndex>1399)
	    		endIndex=1399;
	    	long startPosition,endPosition;
	    	startPosition=	startIndex;
	    	endPosition=	startIndex + endIndex;
	    	// Each read rescans from the mark set in openPointerFile, so the work grows with
	    	// startIndex.
	    	pointerStream.reset();
	    	int i=0;
	    	int j=0;
	    	while((byteCount=pointerStream.read())!=-1)
	        {
	    		if(i>=startPosition && i<endPosition)
	        	{
	    			myData[j++]=(byte) byteCount;
	        	}
	    		if(i>=endPosition)
	    			break;
	    		i++;
	        }
    	}
    	catch(Exception e)
    	{
    		e.printStackTrace();
    	}
    	return myData;
    }
    // Convert Latin Digit to equivalent Arabic digits
	public String toArabicDigits(int digit)
	{
		// Each decimal digit maps to the Arabic-Indic digit of the same value, so 114 gives three
		// digits; other characters, such as the minus of a negative number, are dropped.
		char arrayDigit[] = Integer.toString(digit).toCharArray();
		StringBuilder arabicDigit= new StringBuilder();
		for(int i=0;i<arrayDigit.length;i++)
		{
			if(arrayDigit[i]=='0')
			{
				arabicDigit.append("٠");
			}
			else if(arrayDigit[i]=='1')
			{
				arabicDigit.append("١");
			}
			else if(arrayDigit[i]=='2')
			{
				arabicDigit.append("٢");
			}
			else if(arrayDigit[i]=='3')
			{
				arabicDigit.append("٣");
			}
			else if(arrayDigit[i]=='4')
			{
				arabicDigit.append("٤");
			}
			else if(arrayDigit[i]=='5')
			{
				arabicDigit.append("٥");
			}
			else if(arrayDigit[i]=='6')
			{
				arabicDigit.append("٦");
			}
			else if(arrayDigit[i]=='7')
			{
				arabicDigit.append("٧");
			}
			else if(arrayDigit[i]=='8')
			{
				arabicDigit.append("٨");
			}
			else if(arrayDigit[i]=='9')
			{
				arabicDigit.append("٩");
			}
		}
		return arabicDigit.toString();
	}
	/**
	 * Hides the surah gallery when galleryMode is 1, otherwise fills it and selects position
	 * 114-surahNumber, because surahIconIds runs from surah 114 down to 1: surah 1 is position 113
	 * and surah 114 is position 0. Errors are printed and leave the gallery as it was.
	 */
	@SuppressLint("ClickableViewAccessibility") 
	void setupSurahGallery()
	{
        try
        {
			surahGallery = (Gallery)findViewById(R.id.gllerySurahNames);
			if(galleryMode==1)
			{
				surahGallery.setVisibility(ViewGroup.GONE);
			}
			else
			{
	        	surahGallery.setVisibility(ViewGroup.VISIBLE);
	        	surahGallery.setAdapter(new SurahGalleryAdapter(this,this));
	            surahGallery.setUnselectedAlpha(.3f );
	            surahGallery.setSelection(114-surahNumber);
	            surahGallery.setOnTouchListener(new TouchTimerListener(this));
	        	surahGallery.setOnItemClickListener(new SurahItemClickListener(this));
			}
        }
        catch(Exception e)
        {
        	e.printStackTrace();
        }
	}
	
    /**
     * Loads asset 'Pointer Files/<fileName>' whole into pointerStream and marks its start for
     * readPointerBytes, returning false on any error; the previous stream is closed first.
     * available() sizes the buffer and one read fills it.
     */
    boolean openPointerFile(String fileName)
    {
    	boolean status=true;
    	closePointerStream();
    	try {
			InputStream in=this.getAssets().open("Pointer Files/"+fileName);
			byte[] mydata= new byte[in.available()];
			in.read(mydata);
			pointerStream = new ByteArrayInputStream(mydata);
			in.close();
			// The mark limit exceeds the stream length, so reset always returns to position 0.
			pointerStream.mark(pointerStream.available()+1);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			status=false;
		}
		return status;
    }
    /**
     * Ayah count of surah surahNo, 1 to 114; 0 or a value above 114 throws. isLastAyahOfSurah and
     * the go-to dialog's seek bar depend on it.
     */
    int surahAyahCount(int surahNo) {
    	int[] surahSizes = new int[115];
    	surahSizes[0]=7;
    	surahSizes[1]=286;
    	surahSizes[2]=200;
    	surahSizes[3]=176;
    	surahSizes[4]=120;
    	surahSizes[5]=165;
    	surahSizes[6]=206;
    	surahSizes[7]=75;
    	surahSizes[8]=129;
    	surahSizes[9]=109;
    	surahSizes[10]=123;
    	surahSizes[11]=111;
    	surahSizes[12]=43;
    	surahSizes[13]=52;
    	surahSizes[14]=99;
    	surahSizes[15]=128;
    	surahSizes[16]=111;
    	surahSizes[17]=110;
    	surahSizes[18]=98;
    	surahSizes[19]=135;
    	surahSizes[20]=112;
    	surahSizes[21]=78;
    	surahSizes[22]=118;
    	surahSizes[23]=64;
    	surahSizes[24]=77;
    	surahSizes[25]=227;
    	surahSizes[26]=93;
    	surahSizes[27]=88;
    	surahSizes[28]=69;
    	surahSizes[29]=60;
    	surahSizes[30]=34;
    	surahSizes[31]=30;
    	surahSizes[32]=73;
    	surahSizes[33]=54;
    	surahSizes[34]=45;
    	surahSizes[35]=83;
    	surahSizes[36]=182;
    	surahSizes[37]=88;
    	surahSizes[38]=75;
    	surahSizes[39]=85;
    	surahSizes[40]=54;
    	surahSizes[41]=53;
    	surahSizes[42]=89;
    	surahSizes[43]=59;
    	surahSizes[44]=37;
    	surahSizes[45]=35;
    	surahSizes[46]=38;
    	surahSizes[47]=29;
    	surahSizes[48]=18;
    	surahSizes[49]=45;
    	surahSizes[50]=60;
    	surahSizes[51]=49;
    	surahSizes[52]=62;
    	surahSizes[53]=55;
    	surahSizes[54]=78;
    	surahSizes[55]=96;
    	surahSizes[56]=29;
    	surahSizes[57]=22;
    	surahSizes[58]=24;
    	surahSizes[59]=13;
    	surahSizes[60]=14;
    	surahSizes[61]=11;
    	surahSizes[62]=11;
    	surahSizes[63]=18;
    	surahSizes[64]=12;
    	surahSizes[65]=12;
    	surahSizes[66]=30;
    	surahSizes[67]=52;
    	surahSizes[68]=52;
    	surahSizes[69]=44;
    	surahSizes[70]=28;
    	surahSizes[71]=28;
    	surahSizes[72]=20;
    	surahSizes[73]=56;
    	surahSizes[74]=40;
    	surahSizes[75]=31;
    	surahSizes[76]=50;
    	surahSizes[77]=40;
    	surahSizes[78]=46;
    	surahSizes[79]=42;
    	surahSizes[80]=29;
    	surahSizes[81]=19;
    	surahSizes[82]=36;
    	surahSizes[83]=25;
    	surahSizes[84]=22;
    	surahSizes[85]=17;
    	surahSizes[86]=19;
    	surahSizes[87]=26;
    	surahSizes[88]=30;
    	surahSizes[89]=20;
    	surahSizes[90]=15;
    	surahSizes[91]=21;
    	surahSizes[92]=11;
    	surahSizes[93]=8;
    	surahSizes[94]=8;
    	surahSizes[95]=19;
    	surahSizes[96]=5;
    	surahSizes[97]=8;
    	surahSizes[98]=8;
    	surahSizes[99]=11;
    	surahSizes[100]=11;
    	surahSizes[101]=8;
    	surahSizes[102]=3;
    	surahSizes[103]=9;
    	surahSizes[104]=5;
    	surahSizes[105]=4;
    	surahSizes[106]=7;
    	surahSizes[107]=3;
    	surahSizes[108]=6;
    	surahSizes[109]=3;
    	surahSizes[110]=5;
    	surahSizes[111]=4;
    	surahSizes[112]=5;
    	surahSizes[113]=6;
    	
    	return surahSizes[surahNo-1];
    }
	/**
	 * Turns each bookmark into 'Surah SSS, Ayah a' plus ', comment' when a third field exists, so
	 * '2:255' becomes 'Surah 002, Ayah 255'. Padding the surah to three digits makes the text sort
	 * follow surah order; ayah numbers are not padded, so within a surah they compare as text.
	 * Only the comment text before any further colon is kept.
	 */
	void prepareBookmarkArray()
	{
		bookmarkArray=(String[]) bookmarks.toArray(new String[0]);
       for(int i=0;i<bookmarkArray.length;i++)
       {
    	   String[] bookmarkStr=((String)bookmarkArray[i]).split(":");
    	   StringBuffer buffer = new StringBuffer();
    	   buffer.append((char)(Integer.parseInt(bookmarkStr[0])/100+'0'));
           buffer.append((char)((Integer.parseInt(bookmarkStr[0])%100)/10+'0'));
           buffer.append((char)((Integer.parseInt(bookmarkStr[0])%100)%10+'0'));
           if(bookmarkStr.length==2)
           {
            bookmarkArray[i]="Surah "+buffer.toString()+", Ayah "+bookmarkStr[1];
           }
           else // has comments
           {
        	   bookmarkArray[i]="Surah "+buffer.toString()+", Ayah "+bookmarkStr[1]+", "+bookmarkStr[2];
           }
       }       
		Arrays.sort(bookmarkArray);
		// removeDialog discards the cached dialog so showDialog(2) rebuilds it from the new array;
		// with no bookmarks the dialog is only removed.
		if(bookmarkArray.length!=0)
		{
			removeDialog(2);
			showDialog(2);
		}
		else
		{
			removeDialog(2);
		}
	}
    /**
     * Reports that the selected translation is unavailable; OK goes to ExitToMainListener.
     */
    void showTranslationMissing()
    {
    	AlertDialog.Builder translationMissingDialog = new AlertDialog.Builder(this);
    	translationMissingDialog.setTitle(translationName+" Translation not Found");
    	translationMissingDialog.setMessage("Download "+translationName+" Translation First or Select other Translation from Settings");
    	translationMissingDialog.setPositiveButton("OK",new ExitToMainListener(this));
    	translationMissingDialog.show();
    }
    /**
     * Advances to the next ayah, recomputes its times and rebuilds the list; updateAyahTimes reads
     * surahNumber and ayahNumber as advanceAyah left them, so this order is required.
     */
    public void refreshAll()
    {
    	advanceAyah(); 
     updateAyahTimes(); 
     refreshSurahAdapter();
    }
    /**
     * Overwrites settings.vm with MainActivity.settingsLine() in the platform default charset;
     * errors are only printed.
     */
    @SuppressLint("WorldWriteableFiles")
	void saveSettings()
    {
    	try
    	{
			OutputStream fos = this.openFileOutput("settings.vm",MODE_PRIVATE);
			OutputStreamWriter writer = new OutputStreamWriter(fos);
			writer.write(MainActivity.settingsLine());
			writer.flush();
			writer.close();
			fos.close();
    	}
    	catch(Exception e)
    	{
    		e.printStackTrace();
    	}
    }
    /**
     * Finds the current ayah's file and time span in the pointer table; an entry 0x00012C03 gives
     * file 3 and start 0x12C = 300. endTime is the next ayah's start when this is not the last
     * ayah and the next entry has the same low byte or ayahNumber is 7 or less; otherwise it is
     * the player's duration, so mediaPlayer should already hold the right file in that case.
     */
    public void updateAyahTimes() {
    	  long nextAyahStart=0;
	      pointerOffset=	readOffsetValue(readPointerStart(), ayahNumber);
	      nextAyahStart=readOffsetValue(readPointerStart(),ayahNumber+1);
	      // the low byte holds the audio file number, the rest holds the start time
	      audioFileByte = (byte) pointerOffset;
	      pointerOffset>>=8;
	      startTime=pointerOffset;
	      if(isLastAyahOfSurah()!=true && ((byte) nextAyahStart==audioFileByte || ayahNumber<=7))
	      {
	          endTime=readOffsetValue(readPointerStart(),ayahNumber+1)>>8;
	      }
	      else
	      {
	    	  endTime = mediaPlayer.getDuration();
	      }
	      Log.v("Values","StartTime:"+startTime+",EndTime:"+endTime);
	      // Reattaches the running timer to this instance so its callbacks reach the current
	      // activity.
	      if(positionTimer!=null)
	      {
	    	  positionTimer.display=this;
	      }
  }
	/**
	 * Reopens the pointer file for qariName and returns the 16-bit little-endian value at byte
	 * (surahNumber-1)*2, the start of the surah's entry table; bytes 0x34 0x12 give 0x1234.
	 * Returns 0 if the file can't be opened.
	 */
	long readPointerStart() {
		long pointerValue = 0;
		if (openPointerFile(qariName + ".twa")) {
			long index = (surahNumber - 1) * 2;
			byte[] pointerBytes = readPointerBytes(index, index + 1);
			for (int i = 1; i >= 0; i--) {
				pointerValue |= (pointerBytes[i] & 0xFF);
				if(i - 1 >= 0) {
					pointerValue <<= 8;
				}
			}
		}
    	return pointerValue;
    }
    /**
     * Same 16-bit little-endian read as readPointerStart but at surahLoopIndex*2 and without
     * reopening the file, so it relies on the stream opened by loadAudioFileCounts.
     */
    long readCurrentPointer() {
    	byte[] pointerBytes = null;
    	long pointerEnd = 0;
        long index = surahLoopIndex*2;
        pointerBytes = readPointerBytes(index,index+1);
        for(int i=1;i>=0;i--) {
        	pointerEnd |= (pointerBytes[i] & 0xFF);
        	if(i-1 >= 0) {
        		pointerEnd <<= 8;
        	}
        }
		return pointerEnd;
    }

	/**
	 * advanceAyah and updateAyahTimes both branch on this test against the table count.
	 */
	boolean isLastAyahOfSurah()
    {
    	return ayahNumber == surahAyahCount(QuranDisplay.surahNumber);
    }
    
    /**
     * Reads four bytes at pointerOffset as a little-endian value: bytes 03 2C 01 00 give
     * 0x00012C03. A read that fails inside readPointerBytes leaves zeros in the buffer.
     */
    long readPointerLong(long pointerOffset) {
    	long pointerValueStart = pointerOffset;
    	long pointerValueEnd = pointerValueStart + 4;
    	byte[] pointerBytes = new byte[4];
    	try {
    		pointerBytes = readPointerBytes(pointerValueStart, pointerValueEnd);
    	} catch (Exception ex) {
    		ex.printStackTrace();
    	}
    	long longValue = 0;
    	for(int i=3;i>=0;i--) {
    		longValue |= (pointerBytes[i] & 0xFF);
    		if(i - 1 >= 0) {
    			longValue <<= 8;
    		}
    	}
    	return longValue;
    }
    
    /**
     * Two-step lookup: the 4-byte value at startOfOffset + 2*offsetIndex is masked to its low 16
     * bits as an address, and the 4-byte value there is returned. For start 228 and ayah 3 it
     * reads at 234, then at the address found there. Closing a ByteArrayInputStream has no effect,
     * so later reads on the same stream still work.
     */
    long readOffsetValue(long startOfOffset, long offsetIndex)
	{
		long ayahOffset = 0;
		long offsetValue = readPointerLong(startOfOffset + offsetIndex*2);
	    ayahOffset = readPointerLong(offsetValue &0xFFFF);
	    closePointerStream();
	    return ayahOffset;
	}
	void closePointerStream()
	{
		 try 
		 {
			  if(pointerStream!=null)
			  pointerStream.close();
		 } 
		 catch (Exception e) 
		 {
			e.printStackTrace();
		 }
	}
    /**
     * Moves to the next ayah, or from a surah's last ayah to the next surah starting at
     * firstAyahOfSurah; at the last ayah of surah 114 nothing changes.
     */
    void advanceAyah()
    {
    	if (isLastAyahOfSurah())
    	{
    	   if (surahNumber != 114 )
    	   {
    	      surahNumber++;
    	      ayahNumber = firstAyahOfSurah();
    	   }
    	}
    	else
    	{
    	   ayahNumber++;   
    	}    	
    }
    /**
     * The value becomes ayahNumber, and so the pointer entry index updateAyahTimes reads, for a
     * newly entered surah.
     */
    int  firstAyahOfSurah()
    {
    	return (surahNumber==9)? 1 : 0;
    }
    /**
     * Builds 'Audio/<qariName>/SSS_FF.dat' from surahNumber and the file number in audioFileByte,
     * so surah 2 file 3 gives 'Audio/<qariName>/002_03.dat'; two digits cover files up to 99. The
     * result is also kept in audioPath, and updateAyahTimes must run first to set the file number.
     */
    String currentAudioPath()
    {    	
    	char currentByte=(char) (audioFileByte & 0xFF);
    	StringBuffer buffer = new StringBuffer();
        buffer.append("Audio/"+qariName+"/");
        buffer.append((char) (surahNumber/100+'0'));
        buffer.append((char) ((surahNumber%100)/10+'0'));
        buffer.append((char) ((surahNumber%100)%10+'0'));
        buffer.append("_");
        buffer.append((char) (currentByte/10+'0'));
        buffer.append((char) (currentByte%10+'0'));
        buffer.append(".dat");
        audioPath=buffer.toString();
    	return audioPath;
    }
    /**
     * Back first closes any open side menu. Otherwise, only when no download is running, it stops
     * playback and the position timer, hands surahNumber to MainActivity.selectedSurah and returns
     * there with CLEAR_TOP before finishing; while a download runs, back does nothing.
     */
    @Override
    public void onBackPressed() 
    {
    	if(leftMenuShown==true || menuOpen==true)
    	{
    	    if(leftMenuShown==true)
	    	{
	    		Animation anim = AnimationUtils.loadAnimation(this, R.anim.top_out_setting);
				leftMenu.setVisibility(ViewGroup.GONE);
				leftMenu.startAnimation(anim);
				leftMenuShown=false;
	    	}
	    	if(menuOpen==true)
	    	{
	    		Animation anim = AnimationUtils.loadAnimation(this, R.anim.right_animation_out);
				rightMenu.setVisibility(ViewGroup.GONE);
				rightMenu.startAnimation(anim);
				menuOpen = false;
	    	}
    	}
    	else
    	{
    		if(audioDownloadTask==null)
    		{
	    		try
	    		{
		    		if(mediaPlayer.isPlaying()==true || playbackPaused==true)
		    		{    
		    			playbackPaused=false;
						playPauseImage.setBackgroundResource(R.drawable.play);
						mediaPlayer.stop();
						stopPositionTimer();
		    		}
			    	MainActivity.selectedSurah=surahNumber;
		    		Intent i = new Intent(getApplicationContext(), MainActivity.class);   
		    		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		            startActivity(i);
		            finish();
		            
	    		}
	    		catch(Exception e)
	    		{
	    			e.printStackTrace();
	    		}
    		}
    	}
    }
	/**
	 * Handles the clicks this activity registers itself for: go-to dialog, translation toggle,
	 * settings, the seven reciter rows mapped to slots 0 to 6, and the menu button that toggles
	 * the settings menu.
	 */
	@Override
    public void onClick(View view)
    {
		switch(view.getId())
		{
			case R.id.layoutGoto:
			{
				// removeDialog forces onCreateDialog to build the go-to dialog again, so it opens
				// on the current surah.
				removeDialog(1);
				showDialog(1);
				break;
			}
			case R.id.layoutTranslation:
		    {
				toggleTranslation();
				break;
		    }
			case R.id.layoutSettings:
		    {
		    	SettingActivity.navigationState=1;
				Intent intent =new Intent(getApplicationContext(), SettingActivity.class);
		    	intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		    	startActivity(intent);
		    	break;
		    }
			case R.id.layoutQari1:
		    {
		    	selectQari(0);
		        break;
		    }
			case R.id.layoutQari2:
		    {
		    	selectQari(1);
		    	break;
		    }
			case R.id.layoutQari3:
		    {
		    	selectQari(2);
		    	break;
		    }
			case R.id.layoutQari4:
		    {
		    	
		    	selectQari(3);
		    	break;
		    }
			case R.id.layoutQari5:
		    {
		    	
		    	selectQari(4);
		    	break;
		    }
			case R.id.layoutQari6:
		    {
		    	selectQari(5);
		    	break;
		    }
			case R.id.layoutQari7:
		    {
		    	selectQari(6);
		    	break;
		    }
			case R.id.imgMenu:
		    {
		    	if(menuOpen==false)
		    	{
			    	 Animation anim = AnimationUtils.loadAnimation(this, R.anim.right_animation_in);
			    	 rightMenu.setVisibility(ViewGroup.VISIBLE);
			    	 rightMenu.startAnimation(anim);
			    	 // bringToFront raises the opened menu above its sibling views.
			    	 rightMenu.bringToFront();
			    	 menuOpen = true;
		    	}
		    	else
		    	{
		    		Animation anim = AnimationUtils.loadAnimation(this, R.anim.right_animation_out);
					rightMenu.setVisibility(ViewGroup.GONE);
					rightMenu.startAnimation(anim);
					menuOpen = false;
		    	}
		    	break;
		    }
			default:
				break;
		}
    }
    
    /**
     * Shared by all instances; hideSideMenus, selectQari and onBackPressed close the reciter menu
     * when it is set.
     */
    static boolean leftMenuShown=false;
	ImageView reciterMenuImage;
	SurahSelectionTimer gallerySelectionTimer;
	/**
	 * Gallery images in reverse order, so position p shows surah 114-p, matching the selection
	 * made in setupSurahGallery.
	 */
	int[] surahIconIds = new int[]
	{
        R.drawable.sname_114,R.drawable.sname_113,R.drawable.sname_112,R.drawable.sname_111,R.drawable.sname_110,R.drawable.sname_109,R.drawable.sname_108,R.drawable.sname_107,
        R.drawable.sname_106,R.drawable.sname_105,R.drawable.sname_104,R.drawable.sname_103,R.drawable.sname_102,R.drawable.sname_101,R.drawable.sname_100,R.drawable.sname_99,
        R.drawable.sname_98,R.drawable.sname_97,R.drawable.sname_96,R.drawable.sname_95,R.drawable.sname_94,R.drawable.sname_93,R.drawable.sname_92,R.drawable.sname_91,
        R.drawable.sname_90,R.drawable.sname_89,R.drawable.sname_88,R.drawable.sname_87,R.drawable.sname_86,R.drawable.sname_85,R.drawable.sname_84,R.drawable.sname_83,
        R.drawable.sname_82,R.drawable.sname_81,R.drawable.sname_80,R.drawable.sname_79,R.drawable.sname_78,R.drawable.sname_77,R.drawable.sname_76,R.drawable.sname_75,
        R.drawable.sname_74,R.drawable.sname_73,R.drawable.sname_72,R.drawable.sname_71,R.drawable.sname_70,R.drawable.sname_69,R.drawable.sname_68,R.drawable.sname_67,
        R.drawable.sname_66,R.drawable.sname_65,R.drawable.sname_64,R.drawable.sname_63,R.drawable.sname_62,R.drawable.sname_61,R.drawable.sname_60,R.drawable.sname_59,
        R.drawable.sname_58,R.drawable.sname_57,R.drawable.sname_56,R.drawable.sname_55,R.drawable.sname_54,R.drawable.sname_53,R.drawable.sname_52,R.drawable.sname_51,
        R.drawable.sname_50,R.drawable.sname_49,R.drawable.sname_48,R.drawable.sname_47,R.drawable.sname_46,R.drawable.sname_45,R.drawable.sname_44,R.drawable.sname_43,
        R.drawable.sname_42,R.drawable.sname_41,R.drawable.sname_40,R.drawable.sname_39,R.drawable.sname_38,R.drawable.sname_37,R.drawable.sname_36,R.drawable.sname_35,
        R.drawable.sname_34,R.drawable.sname_33,R.drawable.sname_32,R.drawable.sname_31,R.drawable.sname_30,R.drawable.sname_29,R.drawable.sname_28,R.drawable.sname_27,
        R.drawable.sname_26,R.drawable.sname_25,R.drawable.sname_24,R.drawable.sname_23,R.drawable.sname_22,R.drawable.sname_21,R.drawable.sname_20,R.drawable.sname_19,
        R.drawable.sname_18,R.drawable.sname_17,R.drawable.sname_16,R.drawable.sname_15,R.drawable.sname_14,R.drawable.sname_13,R.drawable.sname_12,R.drawable.sname_11,
        R.drawable.sname_10,R.drawable.sname_9,R.drawable.sname_8,R.drawable.sname_7,R.drawable.sname_6,R.drawable.sname_5,R.drawable.sname_4,R.drawable.sname_3,
        R.drawable.sname_2,R.drawable.sname_1	        
	};

    /**
     * Listeners are built with this activity when the object is created; onCreate and
     * createGotoDialog attach some of them to views.
     */
    OnClickListener translationToggleListener=new TranslationToggleListener(this);
    OnClickListener playClickListener= new PlayPauseClickListener(this);
    private OnClickListener gotoClickListener= new SurahPickerClickListener(this);
    OnClickListener bookmarkClickListener= new BookmarksClickListener(this);
    OnClickListener repeatClickListener =new RepeatDialogClickListener(this);
    OnClickListener qariNameClickListener=new ReciterToggleClickListener(this);
    /**
     * Inflates the layout, applies the stored window flags, wires the menus, reciter rows and
     * toolbar buttons, and keeps the screen on unless screenTimeOut is set. It then builds the
     * gallery, starts listening for calls, loads surah names and finally runs restoreState.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);    
        setContentView(R.layout.tilawah_activity);
        
        Window win;
        win =this.getWindow();
        // The flags are saved so onWindowFocusChanged can tell that a setting changed and restart
        // the activity.
        savedWindowFlags=QuranDisplay.windowFlags;    	
    	win.setFlags(QuranDisplay.windowFlags,QuranDisplay.windowFlags);
    	savedScreenTimeOut=screenTimeOut;
        
        leftMenu = (RelativeLayout)findViewById(R.id.LeftMenuQari);
        qariNameButton = (Button)findViewById(R.id.textQariName);
        qariNameButton.setText(qariName.replace("_"," "));
        
        rightMenu = (RelativeLayout)findViewById(R.id.RightMenuSettings);
        
        qariLayout1 = (RelativeLayout)findViewById(R.id.layoutQari1);
        qariLayout2 = (RelativeLayout)findViewById(R.id.layoutQari2);
        qariLayout3 = (RelativeLayout)findViewById(R.id.layoutQari3);
        qariLayout4 = (RelativeLayout)findViewById(R.id.layoutQari4);
        qariLayout5 = (RelativeLayout)findViewById(R.id.layoutQari5);
        qariLayout6 = (RelativeLayout)findViewById(R.id.layoutQari6);
        qariLayout7 = (RelativeLayout)findViewById(R.id.layoutQari7);
        
        qariLayout1.setOnClickListener(this);
        qariLayout2.setOnClickListener(this);
        qariLayout3.setOnClickListener(this);
        qariLayout4.setOnClickListener(this);
        qariLayout5.setOnClickListener(this);
        qariLayout6.setOnClickListener(this);
        qariLayout7.setOnClickListener(this);
        
		settingsLayout = (RelativeLayout)findViewById(R.id.layoutSettings);
		gotoLayout = (RelativeLayout)findViewById(R.id.layoutGoto);
		playLayout = (RelativeLayout)findViewById(R.id.layoutPlay);
		translationLayout = (RelativeLayout)findViewById(R.id.layoutTranslation);
		bookmarkLayout = (RelativeLayout)findViewById(R.id.layoutBookMark);
		repeatLayout = (RelativeLayout)findViewById(R.id.layoutRepeat);
		playPauseImage=(ImageView) findViewById(R.id.imgPlayPause);
		playLayout.setOnClickListener( playClickListener);
		bookmarkLayout.setOnClickListener( bookmarkClickListener);
		repeatLayout.setOnClickListener( new ShowRepeatDialogListener(this));
		translationLayout.setOnClickListener(this);
		qariNameButton.setOnClickListener(qariNameClickListener);
		settingsLayout.setOnClickListener( this);
		gotoLayout.setOnClickListener( this);
		repeatImage=(ImageView)findViewById(R.id.imgRepeat);
		bookmarkImage=(ImageView)findViewById(R.id.imgBookmark);
		translationImage =(ImageView)findViewById(R.id.imgTrans);
		menuImage=(ImageView)findViewById(R.id.imgMenu);
		menuImage.setOnClickListener(this);
		
    	if(screenTimeOut==false)
    	{
    		win.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, 
    			     WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    	}
        this.setupSurahGallery();
        this.listenPhoneState();
        // surahNames must be set before any go-to dialog is built, since createGotoDialog indexes
        // it by surah.
        surahNames=MainActivity.surahNamesCsv.split(",");
        lastTranslation=translationName;
        try
        {
            // restoreState runs last because it uses views found above, such as playPauseImage.
            restoreState();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
     "AlreadyPurchased".equals(getPurchaseValue("PurchaseStatus"));
    }

	/**
	 * Dialog ids: 0 add bookmark, 1 go to ayah, 2 bookmark list; an exception while building, or
	 * any other id, returns null.
	 */
	@Override
	@SuppressLint("InflateParams")
	protected Dialog onCreateDialog(int id) {
       Dialog dialog=null;
       try {
           switch(id)
           {
               // add bookmark
               case 0:
            	   dialog=createAddBookmarkDialog();
                   break;
               // go to ayah
               case 1:
            	   dialog=createGotoDialog();
                   break;
               // bookmark list
               case 2:
            	   dialog=createBookmarkDialog();
                   break;
           }
       }
       catch(Exception e)
       {
    	   e.printStackTrace();
           return null;
       }
       return dialog;
    }
    /**
     * Stops call-state updates for phoneListener; the player and the timer are left as they are.
     */
    @Override
    public void onDestroy() {

        Log.d( "QuranDisplay", "Destroying helper.");
        TelephonyManager telephonyManager =((TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE));
        if( telephonyManager != null )
            telephonyManager.listen( phoneListener,PhoneStateListener.LISTEN_NONE );
        
        super.onDestroy();
    }
    /**
     * Shows a toast for the home key code and passes every key on to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
    	if(keyCode==KeyEvent.KEYCODE_HOME)
    	{
    		Toast.makeText(this, "HOME", Toast.LENGTH_SHORT).show();
    	}
		return super.onKeyDown(keyCode, event);
    }
    /**
     * When focus returns with refreshPending set, saves settings and applies what changed: a
     * restart for new window flags or timeout, a cleared translation cache for a new translation,
     * then a rebuilt gallery and list with a scroll posted to the list's queue.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
    	try
    	{
	    	if(hasFocus==true && refreshPending==true)
	    	{
	    		refreshPending=false;
	    		saveSettings();
	    		if(savedWindowFlags!=QuranDisplay.windowFlags)
	    		{
	    			savedWindowFlags=QuranDisplay.windowFlags;
	    			Intent i = getIntent();
	    			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	    			startActivity(i);
	    		}
	    		if(savedScreenTimeOut!=screenTimeOut)
	    		{
	    			savedScreenTimeOut=screenTimeOut;
	    			Intent i = getIntent();
	    			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	    			startActivity(i);
	    		}
	    		if(lastTranslation.equals(translationName)==false)
	    		{
	    			lastTranslation=translationName;
	    			// Clearing the list makes setupSurahList load the newly chosen translation.
	    			translationTexts.clear();
	    		}
		    	setupSurahGallery();
		    	setupSurahList();
		    	surahListView.post(new ScrollSelectionRunnable(this));
	    	}
    	}
    	catch(Exception e)
    	{
    		e.printStackTrace();
    	}
    }
    /**
     * Loads the current ayah's file and plays from startTime; the player is started and paused
     * once before seekTo, then started again. The completion listener is attached even when
     * loading fails, to whatever player mediaPlayer then holds. updateAyahTimes must have set the
     * file number and startTime before this call.
     */
    public void  playCurrentAyah()
    {
        if(loadAudioFile(currentAudioPath()))
        {
    	    try
    	    {
				playPauseImage.setBackgroundResource(R.drawable.pause);
			    mediaPlayer.start();	
			    mediaPlayer.pause();
		        mediaPlayer.seekTo((int)startTime);
			    mediaPlayer.start();
    	    }
    	    catch (Exception e) 
    		{
    			e.printStackTrace();
    		}
        }
        mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this));
    }
    /**
     * Marks the purchase status as 'AlreadyPurchased' and switches to pendingQari when set. It
     * then reloads the file counts and either resets repeat state and plays the current ayah or
     * shows the missing-audio dialog, as the direct path in selectQari does.
     */
    public void applyQariSelection()
    {
		setPurchaseValue("PurchaseStatus","AlreadyPurchased");
		if (pendingQari != null)
		{
			qariName=pendingQari;
			qariNameButton.setText(pendingQari);
			qariName=qariName.replace(" ", "_");			
		}
		loadAudioFileCounts(qariName);
		if(MainActivity.hasAudioFiles(surahNumber-1))
		{
			 repeatImage=(ImageView)findViewById(R.id.imgRepeat);
			 repeatImage.setBackgroundResource(R.drawable.repeat_off);
			 repeatRemaining=0;
			 repeatCount=0;
			 repeatMode=0;
			 playPauseImage.setBackgroundResource(R.drawable.pause);
			 playbackPaused=false;
			loadAudioFile(currentAudioPath());
			updateAyahTimes();
			if(mediaPlayer.isPlaying()==false && playbackPaused==false)
			{    
				playCurrentAyah();
			}
		}
		else
		{
			showAudioMissingDialog();
		}	    
    }
    /**
     * Builds dialog 0 for bookmarking ayah bookmarkAyah of the current surah, using ayah 1 when
     * none was set; AddBookmarkClickListener gets the comment field and the dialog.
     */
    public Dialog createAddBookmarkDialog()
    {
		EditText etBookmark;
    	Button btnAddBookmark;
    	Button btnCancel;
    	TextView tvBkmrkTitle;
    	Dialog dialog=null;
    	dialog = new Dialog(this);
    	dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_addbkmrk);
        
        if(bookmarkAyah==0)
        {
        	bookmarkAyah=1;
        }
        String title = "Bookmark: Surah "+surahNumber+", Ayah "+bookmarkAyah;
        
        tvBkmrkTitle = (TextView)dialog.findViewById(R.id.tv_bkmrkTile);
        tvBkmrkTitle.setText(title);
        etBookmark = (EditText)dialog.findViewById(R.id.et_bookMark);
        btnAddBookmark = (Button)dialog.findViewById(R.id.dlg_btn_add_new);
        btnCancel = (Button)dialog.findViewById(R.id.dlg_btn_cancel_new);
        
        btnAddBookmark.setOnClickListener(new AddBookmarkClickListener(this,etBookmark,dialog));
        btnCancel.setOnClickListener(new  CloseDialogClickListener(this,dialog));
    	return dialog;
    }

    /**
     * Builds dialog 1 opened on the current surah; the seek bar runs from 0 to the ayah count
     * minus 1, so progress p stands for ayah p+1.
     */
    public Dialog createGotoDialog()
    {
        Dialog dialog=null;
		dialog = new Dialog(this);
    	dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_goto);
        Button btnGoto;
        Button btnCancel;
        gotoSurah=surahNumber;
        surahNameText = (TextView)dialog.findViewById(R.id.txtSurahName);
    	ImageView surahDropDown=(ImageView)dialog.findViewById(R.id.imgSurahDropDown);
    	surahNameText.setText(surahNames[gotoSurah-1]);
        surahNameText.setOnClickListener(gotoClickListener);
        surahDropDown.setOnClickListener(gotoClickListener);
        ayahSeekBar = (SeekBar)dialog.findViewById(R.id.AyahSeekBar);
        ayahText = (TextView)dialog.findViewById(R.id.txtAyah);
        ayahText.setText("Ayah "+gotoAyah);
        ayahSeekBar.setMax(surahAyahCount(gotoSurah)-1);
        int i, j;
        // Finds the progress for gotoAyah: gotoAyah 5 gives 4, while 0 or a value beyond the count
        // leaves 0, which is ayah 1.
        for(i=0, j=0; i<surahAyahCount(gotoSurah) && j<1; i++)
        {
        	if(i==gotoAyah-1)
        	{
        		j=i;
        		break;
        	}
        }
        ayahSeekBar.setProgress(j);

        ayahSeekBar.setOnSeekBarChangeListener(new AyahSeekBarListener(this));
        btnGoto = (Button)dialog.findViewById(R.id.ButtonGoto);
        btnCancel = (Button)dialog.findViewById(R.id.ButtonCancel);
        
        btnGoto.setOnClickListener(new RestartSurahClickListener(this));
        btnCancel.setOnClickListener(new DialogCancelClickListener(this,dialog));
        return dialog;
    }
	/**
	 * Shows the repeat dialog with the radio button for repeatMode checked: modes 0 to 5 map to
	 * raNone, ra2Times, ra5Times, ra10Times, raUnlimitTimes and raSurahUnlimtTime.
	 * selectedRepeatOption starts as repeatMode, and the dialog's listeners receive the result.
	 */
	public void showRepeatDialog()
    {
		
		Button btnDone;
		Button btnCancel;
		RadioButton raNone;
		RadioButton ra5, ra10, raInf;
		selectedRepeatOption=repeatMode;
    	Dialog dialog=null;
    	dialog = new Dialog(this);
    	dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_repeat_as);
        
        RadioGroup radioGroup = (RadioGroup)dialog.findViewById(R.id.myRadioGroup);
    	 
        raNone = (RadioButton)dialog.findViewById(R.id.raNone);
    	ra5 = (RadioButton)dialog.findViewById(R.id.ra2Times);
    	ra10 = (RadioButton)dialog.findViewById(R.id.ra5Times);
    	raInf = (RadioButton)dialog.findViewById(R.id.ra10Times);
    	RadioButton ra13 = (RadioButton)dialog.findViewById(R.id.raUnlimitTimes);
    	RadioButton ra14 = (RadioButton)dialog.findViewById(R.id.raSurahUnlimtTime);
    	
    	if(repeatMode==0)
    		raNone.setChecked(true);
    	else
    		if(repeatMode==1)
    			ra5.setChecked(true);
    		else
    			if(repeatMode==2)
    				ra10.setChecked(true);
    			else
    				if(repeatMode==3)
    					raInf.setChecked(true);
    				else
    					if(repeatMode==4)
    						ra13.setChecked(true);
    					else
    						if(repeatMode==5)
    								ra14.setChecked(true);
    	radioGroup.setOnCheckedChangeListener(new RepeatModeCheckedListener(this));
    	
        btnDone = (Button)dialog.findViewById(R.id.passtypeDone);
        btnCancel = (Button)dialog.findViewById(R.id.passtypecncl);
        
        
        btnDone.setOnClickListener(new RepeatConfirmClickListener(this,dialog));
        btnCancel.setOnClickListener(new DismissDialogClickListener(this,dialog));
        
        dialog.show();
    }
}
