/*
 * Opens the app's own store listing through a market URI that carries its package name.
 */
package com.lanrera.activities;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.lanrera.util.ToastHelper;

class RateAppListener implements DialogInterface.OnClickListener {
  final SettingActivity settingsActivity;

  RateAppListener(SettingActivity settingsActivity) {
    this.settingsActivity = settingsActivity;
  }

  public void onClick(DialogInterface dialog, int which) {
    String url = "market://details?id=" + settingsActivity.getPackageName();
    try {
      settingsActivity.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url)));
    } catch (ActivityNotFoundException e) {
      ToastHelper.show(settingsActivity, "Couldn't launch the market");
    }

  }
}
