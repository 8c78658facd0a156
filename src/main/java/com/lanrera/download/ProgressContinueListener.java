package com.lanrera.download;

import android.content.DialogInterface;

class ProgressContinueListener implements DialogInterface.OnClickListener {
  final ProgressCancelListener parent;
  
  ProgressContinueListener(final ProgressCancelListener pcl) {
    this.parent = pcl;
  }
  
  public void onClick(final DialogInterface dialog, final int which) {
    // The button click dismissed the progress dialog; this shows the shared one again.
    // finish clears the dialog when the download ends while this question is open.
    if (DownloadManager.progressDialog != null)
      DownloadManager.progressDialog.show();
  }
}
