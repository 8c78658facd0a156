/*
 * Fills the bookmark list rows from activity.bookmarkItems by position, rather than from the array
 * passed to super. Each row shows the bookmark text and a delete icon wired to a
 * DeleteBookmarkListener for that position.
 */
package com.lanrera.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prosmartapps.quran.easy.translation.R;

public class MainBookmarkAdapter extends ArrayAdapter {
    final MainActivity activity;

    public MainBookmarkAdapter(MainActivity activity, Context context,
            int textViewResourceId, String[] items) {
        super(context, textViewResourceId, items);

        this.activity = activity;
    }

    @SuppressLint("ViewHolder")
    @SuppressWarnings("static-access")
    public View getView(final int position,
            View convertView, ViewGroup parent) {
        View rowView;
        LayoutInflater inflater = activity.getLayoutInflater();

        // A new row is inflated on every call and convertView is ignored, so each row always gets
        // a new listener holding its current position.
        rowView = inflater.inflate(R.layout.dialog_all_bkmrk_item, parent,
                false);

        TextView bookmarktext = rowView
                .findViewById(R.id.bookmarktext);

        bookmarktext.setText(activity.bookmarkItems[position]);

        ImageView deleteIcon = rowView
                .findViewById(R.id.deleteicon);

        deleteIcon.setOnClickListener(new DeleteBookmarkListener(this, position));

        return rowView;
    }
}
