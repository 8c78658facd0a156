/*
 * When a dialog button is clicked, opens a share chooser with a plain-text message. The message
 * holds the app name and a store link.
 */
package com.lanrera.activities;

import android.content.DialogInterface;
import android.content.Intent;

import com.prosmartapps.quran.easy.translation.R;

class ShareListener implements DialogInterface.OnClickListener {
    final MainActivity activity;
    ShareListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int id) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, "Al Quran Pro");
        // The link ends with getPackageName(), so it always points to the installed package's own
        // store page.
        share.putExtra(Intent.EXTRA_TEXT, this.activity.getResources().getString(R.string.app_name) + " Pro Download it today from:\n"
                + "https://play.google.com/store/apps/details?id="
                + this.activity.getPackageName());
        this.activity.startActivity(Intent.createChooser(share, "Share via"));
    }
}
