package com.lanrera.activities;

import android.content.DialogInterface;

class CancelDialogListener2 implements DialogInterface.OnClickListener {
  final MainActivity owner;

  CancelDialogListener2(MainActivity owner) {
    this.owner = owner;
  }

  /**
   * Does nothing on click, and owner is never read.
   */
  public void onClick(DialogInterface dialog, int id) {
  }
}
