/*
 * Opens the system share chooser with a plain-text message. It names the app and points to its
 * store page by package name.
 */
package com.lanrera.activities;

import android.content.DialogInterface;
import android.content.Intent;

import com.prosmartapps.quran.easy.translation.R;

class ShareAppListener implements DialogInterface.OnClickListener {
  final SettingActivity settingsActivity;

  ShareAppListener(SettingActivity settingsActivity) {
    this.settingsActivity = settingsActivity;
  }

  public void onClick(DialogInterface dialog, int which) {
    Intent share = new Intent(Intent.ACTION_SEND);
    share.setType("text/plain");
    share.putExtra(Intent.EXTRA_SUBJECT, "Al Quran Pro App");

    // The text joins the app_name string, a fixed phrase and a store link ending in
    // getPackageName(), so the link follows the installed package id.
    String sharetext = settingsActivity.getResources().getString(R.string.app_name)
        + " Pro Download it today from:\nhttps://play.google.com/store/apps/details?id="
        + settingsActivity.getPackageName();
    share.putExtra(Intent.EXTRA_TEXT, sharetext);

    settingsActivity.startActivity(Intent.createChooser(share, "Share via"));

  }
}
