/*
 * Draws each row of the settings list from the settings activity's pending values and from
 * QuranDisplay's shared state. Rows 0 to 8 show a title and a bracketed current value. Rows from 9
 * on hide those views and show a checkable item instead. The save and revert listeners install a
 * new adapter after changing values, and getView reads every value again each time it draws a row.
 */
package com.lanrera.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.prosmartapps.quran.easy.translation.R;

public class SettingsAdapter extends ArrayAdapter {

  final SettingActivity settingsActivity;

  public SettingsAdapter(SettingActivity settingsActivity, Context context, int simpleListItem1, String[] options) {
    super(context, simpleListItem1, options);
    this.settingsActivity = settingsActivity;
  }

  /**
   * A new row is inflated on each call instead of reusing convertView. Because the code only ever
   * calls setChecked(true), a recycled row could otherwise carry a check over from another row.
   */
  @SuppressLint("ViewHolder")
  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    LayoutInflater inflater = settingsActivity.getLayoutInflater();
    View view = inflater.inflate(R.layout.settings_item, parent, false);

    TextView text = (TextView) view.findViewById(R.id.text);
    TextView description = (TextView) view.findViewById(R.id.description);
    ImageView image = (ImageView) view.findViewById(R.id.icon);

    text.setTextSize(18);
    text.setText(settingsActivity.settingNames[position]);
    text.setTextColor(Color.BLACK);

    description.setTextSize(12);

    // selectedItem on the activity is overwritten on every call, so after a redraw it refers to
    // the checkable view of whichever row was drawn last.
    settingsActivity.selectedItem = (CheckedTextView) view.findViewById(R.id.chckdtext);
    settingsActivity.selectedItem.setVisibility(View.GONE);

    if (position == 0) {
      description.setText("[" + settingsActivity.arabicSize + "]");
    } else if (position == 1) {
      // Rows 1, 3, 4, 5 and 6 all name their stored color the same way: findColorIndex returns an
      // index into colorNames.
      description
          .setText("[" + settingsActivity.colorNames[settingsActivity.findColorIndex(settingsActivity.arabicColor)]
              + "]");
    } else if (position == 2) {
      description.setText("[" + settingsActivity.translationSize + "]");
    } else if (position == 3) {
      description
          .setText("[" + settingsActivity.colorNames[settingsActivity.findColorIndex(settingsActivity.translationColor)]
              + "]");
    } else if (position == 4) {
      description
          .setText("[" + settingsActivity.colorNames[settingsActivity.findColorIndex(settingsActivity.backgroundColor)]
              + "]");
    } else if (position == 5) {
      description
          .setText("[" + settingsActivity.colorNames[settingsActivity.findColorIndex(settingsActivity.ayahColor)] + "]");
    } else if (position == 6) {
      description
          .setText("[" + settingsActivity.colorNames[settingsActivity.findColorIndex(settingsActivity.bookmarkColor)]
              + "]");
    } else if (position == 7) {
      // Rows 7 and 8 read QuranDisplay directly, so they show applied values rather than anything
      // still pending in the activity.
      description.setText("[" + QuranDisplay.translationName + "]");
    } else if (position == 8) {
      // A translationIndex other than 0, 1 or 2 leaves the description as inflated.
      if (QuranDisplay.translationIndex == 0) {
        description.setText("[Show Both Arabic and Translation]");
      } else if (QuranDisplay.translationIndex == 1) {
        description.setText("[Show Arabic Only]");
      } else if (QuranDisplay.translationIndex == 2) {
        description.setText("[Show Translation Only]");
      }
    } else if (position > 8) {
      text.setVisibility(View.GONE);
      description.setVisibility(View.GONE);
      image.setVisibility(View.GONE);

      settingsActivity.selectedItem.setVisibility(View.VISIBLE);
      if (position == 9) {
        settingsActivity.selectedItem.setText("Hide Notification Bar");
        // Checked only when windowFlags is FLAG_FULLSCREEN; otherwise the layout's default state
        // stays.
        if (settingsActivity.windowFlags == WindowManager.LayoutParams.FLAG_FULLSCREEN) {
          settingsActivity.selectedItem.setChecked(true);
        }
      } else if (position == 10) {
        settingsActivity.selectedItem.setText("Hide Surah Slide Bar");
        // galleryMode 1 checks the box, and any other value leaves it in its inflated state.
        if (settingsActivity.galleryMode == 1) {
          settingsActivity.selectedItem.setChecked(true);
        }
      } else if (position == 11) {
        settingsActivity.selectedItem.setText("Enable Screen Time Out");
        // Likewise, screen time-out is checked only when the static QuranDisplay.screenTimeOut is
        // true.
        if (QuranDisplay.screenTimeOut) {
          settingsActivity.selectedItem.setChecked(true);
        }
      }
    }

    return view;
  }
}
