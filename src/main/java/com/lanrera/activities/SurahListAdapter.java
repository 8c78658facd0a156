/*
 * Renders one ayah per row of the surah reader list. Depending on QuranDisplay.translationIndex, a
 * row shows the Arabic text with an ayah-number marker, the translation, or both, then applies
 * bookmark and current-ayah highlighting. Display settings are read from static QuranDisplay
 * fields on every call, so each redraw uses the values current at that moment. Each call also
 * rebinds the click listeners on the reader's toolbar images.
 */
package com.lanrera.activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrera.download.TextUtils;
import com.prosmartapps.quran.easy.translation.R;

import java.util.List;

public class SurahListAdapter extends ArrayAdapter
{
    final QuranDisplay display;

    @Override
    @SuppressLint("ViewHolder")
    public View getView(int position, View view, ViewGroup viewgroup){
        // A new row is inflated on every call and the recycled view is ignored, which is why the
        // ViewHolder lint check is suppressed.
        View v = display.getLayoutInflater().inflate(R.layout.surah_item, viewgroup, false);
        TextView arabic = (TextView) v.findViewById(R.id.txtarabicinsurahlist);
        Typeface tf = null;
        // The font is loaded from assets for every row. If loading fails, an alert is shown for
        // that row and tf stays null, so setTypeface falls back to the default font.
        try
        {
            tf = Typeface.createFromAsset(display.getAssets(), "Font/PDMS_IslamicFont.ttf");
        }
        catch(Exception e)
        {
            AlertDialog alertdialog = new AlertDialog.Builder(display).create();
            alertdialog.setTitle("File Not Found");
            alertdialog.setMessage("PDMS_IslamicFont.ttf Not found:\nfile:///android_asset/Font/PDMS_IslamicFont.ttf");
            alertdialog.setButton("Ok", new FontErrorOkListener(this));
            alertdialog.show();
        }
        
        // translationIndex 0 shows both texts, 1 shows Arabic only and 2 shows the translation
        // only, matching the row 8 choices in SettingItemClickListener.
        if(QuranDisplay.translationIndex == 0 || QuranDisplay.translationIndex == 1)
        {
            // The Bismillah image is set only on the first row. Surah 9 is skipped, surahs 95 and
            // 97 use the second image, and surah 1 keeps what the layout gives it.
            if(QuranDisplay.surahNumber != 9 && position == 0)
            {
                ImageView bismiellahSign = (ImageView) v.findViewById(R.id.imgBismillah);
                if(QuranDisplay.surahNumber == 95 || QuranDisplay.surahNumber == 97)
                {
                    bismiellahSign.setImageResource(R.drawable.bismillah2);
                }
                else
                if(QuranDisplay.surahNumber != 1)
                    bismiellahSign.setImageResource(R.drawable.bismillah);
            }
            arabic.setTypeface(tf);
            arabic.setTextSize(30);
            // Right-aligned, for right-to-left Arabic.
            arabic.setGravity(Gravity.RIGHT);
            // surahTexts holds one ayah's text per position. Line breaks become spaces, and the
            // two marks U+06DD and U+06DE are removed before trimming.
            String s = TextUtils.processLines((String) display.surahTexts.get(position));
            s = s.replace('\r', ' ');
            s = s.replace('\n', ' ');
            s = s.replace("\u06DD", "");
            s = s.replace("\u06DE", "");
            // Drops the last space, the two characters before it and everything after. For "ab cd
            // ef", lastIndexOf gives 5, so substring(0, 3) keeps "ab ". Text with no space gives
            // an end index of -3 and throws.
            s = s.substring(0, s.lastIndexOf(" ") - 2);
            arabic.setText(s);
            // The ayah number is 1-based (position 0 shows 1). It is written in Arabic digits
            // between the U+FD3F and U+FD3E ornate parentheses, followed by one more character.
            arabic.append("\uFD3F" + display.toArabicDigits(position + 1) + "\uFD3E" + "\u0672");
            arabic.setTextColor(QuranDisplay.arabicColor);
            arabic.setTextSize(QuranDisplay.arabicFontSize);
        }
        TextView translation = (TextView) v.findViewById(R.id.texttranslation);
        if(QuranDisplay.translationIndex == 0 || QuranDisplay.translationIndex == 2){
            // A position past the end of translationTexts shows an empty translation instead of
            // throwing.
            String tText;
            if(position > display.translationTexts.size() - 1)
                tText = "";
            else
                tText = (String) display.translationTexts.get(position);
            tText = tText.replace("\r", "");
            // Tamil, Malayalam and Hindi load the akshar file, Bengali loads Bangla, and Hausa,
            // Azerbaijani and Portuguese load eAlimTrans, all from AlQuranPro/Translations on
            // external storage. A failed load is ignored and the default typeface stays.
            if(!QuranDisplay.translationName.equals("Tamil") && !QuranDisplay.translationName.equals("Malayalam") && !QuranDisplay.translationName.equals("Hindi"))
            {
                if(QuranDisplay.translationName.equals("Bengali"))
                {
                    try
                    {
                        translation.setTypeface(Typeface.createFromFile(Environment.getExternalStorageDirectory() + "/AlQuranPro/Translations/" + "Bangla" + ".dat"));
                    }
                    catch(Exception e1) { }	
                } 

                else if(QuranDisplay.translationName.equals("Hausa") || QuranDisplay.translationName.equals("Azerbaijani") || QuranDisplay.translationName.equals("Portuguese"))
                    try
                    {
                        translation.setTypeface(Typeface.createFromFile(Environment.getExternalStorageDirectory() + "/AlQuranPro/Translations/" + "eAlimTrans" + ".dat"));
                    }
                    catch(Exception e2){ }
            }
            else
            {
                try
                {
                    translation.setTypeface(Typeface.createFromFile(Environment.getExternalStorageDirectory() + "/AlQuranPro/Translations/" + "akshar" + ".dat"));
                }
                catch(Exception e3){ }
            }
            if(QuranDisplay.translationName.equals("Urdu"))
            {
                translation.setTypeface(tf);
                // Only the Urdu branch runs the translation through processLines and trim, as is
                // done for the Arabic text.
                translation.setText(TextUtils.processLines(tText).trim());
                // Urdu uses the Arabic font, right-aligned.
                translation.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            } 
            else
            {
                translation.setText(tText);
                translation.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            }
            translation.setTextColor(QuranDisplay.translationColor);
            translation.setTextSize(QuranDisplay.translationSize);
        }
        // isBookmarked takes the 1-based ayah number. The current-ayah check below runs
        // afterwards, so its color wins when an ayah is both.
        if(display.isBookmarked(position + 1))
        {
            arabic.setBackgroundColor(QuranDisplay.bookmarkColor);
            if(translation != null)
                translation.setBackgroundColor(QuranDisplay.bookmarkColor);
        }
        // ayahNumber is 1-based, so position 0 matches ayahNumber 1.
        if(position == QuranDisplay.ayahNumber - 1)
        {
            arabic.setBackgroundColor(QuranDisplay.ayahColor);
            if(translation != null)
                translation.setBackgroundColor(QuranDisplay.ayahColor);
        }
        // These images are looked up in the activity's layout, not in the row, and their listeners
        // are set again for every row rendered. playPauseImage is used as already stored.
        display.translationImage = (ImageView)display.findViewById(R.id.imgTrans);
        display.translationImage.setOnClickListener(display.translationToggleListener);
        display.playPauseImage.setOnClickListener(display.playClickListener);
        display.reciterMenuImage = (ImageView)display.findViewById(R.id.imgRecitorMenu);
        display.reciterMenuImage.setOnClickListener(display.qariNameClickListener);
        display.bookmarkImage = (ImageView)display.findViewById(R.id.imgBookmark);
        display.bookmarkImage.setOnClickListener(display.bookmarkClickListener);
        display.repeatImage = (ImageView) display.findViewById(R.id.imgRepeat);
        display.repeatImage.setOnClickListener(display.repeatClickListener);
        return v;
    }
    public SurahListAdapter(QuranDisplay quranDisplay, Context context, int i, List list)
    {
        super(context, i, list);
        display = quranDisplay;
    }
}
