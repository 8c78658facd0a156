/*
 * Supplies one ImageView per entry of QuranDisplay.surahIconIds for a Gallery. The screen size and
 * the themed gallery item background are read once in the constructor. The screen size sets each
 * image's fixed layout size. An item holds nothing but its position, which serves as both item and
 * id.
 */
package com.lanrera.activities;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.prosmartapps.quran.easy.translation.R;

public class SurahGalleryAdapter extends BaseAdapter {
    int backgroundResId;
    Display screen;
    int screenHeight;
    int screenWidth;
    final QuranDisplay display;
    private Context context;

    public SurahGalleryAdapter(QuranDisplay quranDisplay,	Context c) {
        super();
        display = quranDisplay;
        screen = quranDisplay.getWindowManager().getDefaultDisplay();
        // Width and height are in pixels, as the display reports them when the adapter is built.
        screenWidth = screen.getWidth();
        screenHeight = screen.getHeight();
        context = c;
        TypedArray a = quranDisplay.obtainStyledAttributes(R.styleable.GalleryTheme);
        // 0xffffff is the fallback used when the theme leaves galleryItemBackground unset.
        backgroundResId = a.getResourceId(R.styleable.GalleryTheme_android_galleryItemBackground, 0xffffff);
        a.recycle();
    }

    @Override
    public int getCount() {
        return display.surahIconIds.length;
    }

    @Override
    public Object getItem(int i) {
        return Integer.valueOf(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup){
        // A new ImageView is made on every call, and the recycled view argument is ignored.
        ImageView imageview = new ImageView(context);
        imageview.setImageResource(display.surahIconIds[i]);
        // Both sides must be over 400 pixels to get 200 by 120. For example, a 480 by 320 screen
        // gets 150 by 70.
        if (screenWidth > 400 && screenHeight > 400){
            imageview.setLayoutParams(new android.widget.Gallery.LayoutParams(200, 120));
        }
        else{
            imageview.setLayoutParams(new android.widget.Gallery.LayoutParams(150, 70));
        }
        imageview.setBackgroundResource(backgroundResId);
        imageview.setBackgroundColor(0);
        return imageview;
    }
}
