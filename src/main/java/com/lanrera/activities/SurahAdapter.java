/*
 * Builds each surah row from activity.surahInfoRows at the same position; the items passed to
 * super are not used for the text. Each row shows a title, a description, the image from
 * MainActivity.surahImages at that position, and an audio icon chosen by
 * MainActivity.hasAudioFiles(position). A new row is inflated on every call.
 */
package com.lanrera.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prosmartapps.quran.easy.translation.R;

@SuppressLint("ViewHolder")
public class SurahAdapter extends ArrayAdapter {
    final MainActivity activity;

    public SurahAdapter(MainActivity activity, Context context,
                        int textViewResourceId, String[] items) {
        super(context, textViewResourceId, items);

        this.activity = activity;
    }

    @SuppressWarnings("static-access")
    public View getView(final int position,
                        View convertView, ViewGroup parent) {
        View rowView;
        LayoutInflater inflater = activity.getLayoutInflater();

        rowView = inflater.inflate(R.layout.list_item, parent, false);
        TextView textView = rowView.findViewById(R.id.text);
        TextView liDescription = rowView
                .findViewById(R.id.description);
        // Each row must hold at least seven strings. Fields 0–2 form the title. Fields 4, 5 and 3
        // are shown as Ayahs, Ruku and Juz, and field 6 comes last. surahInfo is overwritten for
        // every row drawn.
        activity.surahInfo = (String[]) activity.surahInfoRows.get(position);

        textView.setTextSize(14);
        textView.setText(activity.surahInfo[0] + ". " + activity.surahInfo[1] + " "
                + activity.surahInfo[2]);
        textView.setTextColor(Color.BLACK);
        liDescription.setTextSize(12);
        liDescription.setText("Ayahs " + activity.surahInfo[4] + ", Ruku "
                + activity.surahInfo[5] + ", Juz:"
                + activity.surahInfo[3] + ", " + activity.surahInfo[6]);

        ImageView imageView = rowView.findViewById(R.id.icon);
        // surahImages needs at least as many entries as the list has rows, or this index throws.
        imageView.setImageResource(MainActivity.surahImages[position]);

        ImageView audioIcon = rowView
                .findViewById(R.id.downloadIcon);

        // The icon is chosen again each time a row is drawn, so a change in audio files shows up
        // the next time that row is drawn.
        if (MainActivity.hasAudioFiles(position)) {
            audioIcon.setImageResource(R.drawable.audio_found);
        } else {
            audioIcon.setImageResource(R.drawable.audio_not_found);
        }

        return rowView;
    }
}
