package com.lanrera.download;

import android.content.DialogInterface;

class ContinueDownloadListener implements DialogInterface.OnClickListener {
  final DownloadCancelListener parent;
  
  ContinueDownloadListener(final DownloadCancelListener dcl) {
    this.parent = dcl;
  }
  
  public void onClick(final DialogInterface dialog, final int which) {
    // Re-shows the shared static dialog, which is whichever one was created most recently.
    DownloadManager.progressDialog.show();
  }
}
