/*
 * Builds the rows of the bookmark list. Each row shows one label from QuranDisplay.bookmarkArray
 * and has a delete icon whose listener keeps that row's position.
 */
package com.lanrera.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prosmartapps.quran.easy.translation.R;

public class BookmarkAdapter extends ArrayAdapter
{
    final QuranDisplay display;
    
    @Override
    @SuppressLint("ViewHolder")
    public View getView(int i, View view, ViewGroup viewgroup)
    {
        // A new row is inflated on every call and the recycled view is ignored, which is why the
        // ViewHolder lint check is suppressed.
        view = display.getLayoutInflater().inflate(R.layout.dialog_all_bkmrk_item, viewgroup, false);
        ((TextView)view.findViewById(R.id.bookmarktext)).setText(display.bookmarkArray[i]);
        ((ImageView)view.findViewById(R.id.deleteicon)).setOnClickListener(new BookmarkDeleteListener(this, i));
        return view;
    }
    public BookmarkAdapter(QuranDisplay quranDisplay, Context context, int i, String as[])
    {
        super(context, i, as);
        display = quranDisplay;
    }
}
