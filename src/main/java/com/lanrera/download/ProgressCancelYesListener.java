/*
 * Yes button of the cancel confirmation opened from showProgress's dialog; it cancels through the
 * owner manager.
 */
package com.lanrera.download;

import android.content.DialogInterface;

class ProgressCancelYesListener implements DialogInterface.OnClickListener {
  final ProgressCancelListener parent;
  
  ProgressCancelYesListener(final ProgressCancelListener pcl) {
    this.parent = pcl;
  }
  
  public void onClick(final DialogInterface dialog, final int which) {
    this.parent.owner.cancel();
  }
}
