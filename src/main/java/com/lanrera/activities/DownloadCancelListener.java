/*
 * Aborts a translation download from its progress dialog. It closes the dialogs, marks the shared
 * DownloadState as Finished and cancels downloadTask if one exists.
 */
package com.lanrera.activities;

import android.content.DialogInterface;
import android.util.Log;

import com.lanrera.util.DownloadState;

class DownloadCancelListener implements DialogInterface.OnClickListener {
  final SettingActivity settingsActivity;

  DownloadCancelListener(SettingActivity settingsActivity) {
    this.settingsActivity = settingsActivity;
  }

  public void onClick(DialogInterface dialog, int which) {
    try {
      // Activity.dismissDialog throws when dialog 0 was never shown, so that case is only logged.
      settingsActivity.dismissDialog(0);
    } catch (Exception ex) {
      Log.e("Download Cancle", "No zip file downloaded; delete cancle");
    }
    settingsActivity.progressDialog.setProgress(0);
    settingsActivity.progressDialog.dismiss();

    // Any status other than Running ends DownloadProgressThread's polling loop.
    DownloadState.setStatus("Finished");

    if (settingsActivity.downloadTask != null) {
      settingsActivity.downloadTask.cancel(true);
    }
  }

}
