package com.lanrera.download;

import android.content.DialogInterface;

class ContinueDownloadListener implements DialogInterface.OnClickListener {
  final DownloadCancelListener parent;
  
  ContinueDownloadListener(final DownloadCancelListener dcl) {
    this.parent = dcl;
  }
  
  public void onClick(final DialogInterface dialog, final int which) {
    // Re-shows the shared static dialog, which is whichever one was created most recently.
    // finish clears the dialog when the download ends while this question is open.
    if (DownloadManager.progressDialog != null)
      DownloadManager.progressDialog.show();
  }
}
