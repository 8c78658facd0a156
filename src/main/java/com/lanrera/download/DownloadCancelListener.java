/*
 * Handles the Cancel button of the progress dialog built in the DownloadManager constructor by
 * asking for confirmation. Yes cancels the download through ConfirmCancelYesListener, and No shows
 * the shared progress dialog again through ContinueDownloadListener.
 */
package com.lanrera.download;

import android.app.AlertDialog;
import android.content.DialogInterface;

class DownloadCancelListener implements DialogInterface.OnClickListener {
  final DownloadManager manager;
  
  DownloadCancelListener(final DownloadManager manager) {
    this.manager = manager;
  }
  
  public void onClick(final DialogInterface dialog, final int which) {
    final AlertDialog con = (new AlertDialog.Builder(this.manager.context)).create();
    con.setTitle("Download Cancel");
    try {
      con.setMessage("Are you sure to cancel download. Press no to continue download.");
    } catch (Exception e) {
      e.printStackTrace();
    } 
    con.setButton("Yes", new ConfirmCancelYesListener(this));
    con.setButton2("No", new ContinueDownloadListener(this));
    con.show();
  }
}
