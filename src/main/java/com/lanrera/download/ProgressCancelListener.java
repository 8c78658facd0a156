/*
 * Handles the Cancel button of the progress dialog that showProgress builds, asking for
 * confirmation first. Yes cancels through ProgressCancelYesListener, and No shows the shared
 * dialog again through ProgressContinueListener.
 */
package com.lanrera.download;

import android.app.AlertDialog;
import android.content.DialogInterface;

class ProgressCancelListener implements DialogInterface.OnClickListener {
  final DownloadManager owner;
  
  ProgressCancelListener(final DownloadManager manager) {
    this.owner = manager;
  }
  
  public void onClick(final DialogInterface dialog, final int which) {
    final AlertDialog con = (new AlertDialog.Builder(this.owner.context)).create();
    con.setTitle("Download Cancel");
    try {
      con.setMessage("Are you sure to cancel download. Press no to continue download.");
    } catch (Exception e) {
      e.printStackTrace();
    } 
    con.setButton("Yes", new ProgressCancelYesListener(this));
    con.setButton2("No", new ProgressContinueListener(this));
    con.show();
  }
}
