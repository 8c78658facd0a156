/*
 * Dialog button handler whose click runs no code, so no setting changes.
 */
package com.lanrera.activities;

import android.content.DialogInterface;

class ShowHideCancelListener implements DialogInterface.OnClickListener {
  final SettingItemClickListener owner;

  ShowHideCancelListener(SettingItemClickListener owner) {
    this.owner = owner;
  }

  public void onClick(DialogInterface dialog, int which) {
  }
}
