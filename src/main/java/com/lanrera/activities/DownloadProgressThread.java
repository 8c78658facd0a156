/*
 * Polls DownloadState once a second while its status is Running and copies the progress into
 * progressDialog. Afterwards it closes the dialog and cancels downloadTask.
 */
package com.lanrera.activities;

import android.util.Log;

import com.lanrera.util.DownloadState;

class DownloadProgressThread extends Thread {
  final SettingActivity settingsActivity;

  DownloadProgressThread(SettingActivity settingsActivity) {
    this.settingsActivity = settingsActivity;
  }

  public void run() {
    try {
      while (DownloadState.getStatus().equals("Running")) {
        Log.d("Async Task", "" + settingsActivity.downloadTask.getStatus());

        settingsActivity.progressDialog.setProgress(DownloadState.getProgress());
        Thread.sleep(1000);
      }
    } catch (InterruptedException e) {
      e.printStackTrace();
    } finally {
      settingsActivity.progressDialog.setProgress(0);
      settingsActivity.progressDialog.dismiss();

      if (settingsActivity.downloadTask != null) {
        settingsActivity.downloadTask.cancel(true);
      }

      // Only a Success status posts updateTask to handler, which runs it on the handler's thread
      // rather than this worker. Finished or any other status posts nothing.
      if ("Success".equals(DownloadState.getStatus())) {
        settingsActivity.handler.post(settingsActivity.updateTask);
      }
    }
  }

}
