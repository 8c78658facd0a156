/*
 * Yes button of the cancel confirmation: stops the running download through the manager of the
 * parent listener.
 */
package com.lanrera.download;

import android.content.DialogInterface;

class ConfirmCancelYesListener implements DialogInterface.OnClickListener {
  final DownloadCancelListener parent;
  
  ConfirmCancelYesListener(final DownloadCancelListener dcl) {
    this.parent = dcl;
  }
  
  public void onClick(final DialogInterface dialog, final int which) {
    this.parent.manager.cancel();
  }
}
