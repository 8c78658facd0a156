package com.lanrera.activities;

import android.content.DialogInterface;

class EmptyClickListener2 implements DialogInterface.OnClickListener {
  final SettingItemClickListener owner;

  EmptyClickListener2(SettingItemClickListener owner) {
    this.owner = owner;
  }

  /**
   * Does nothing on click, and owner is never read.
   */
  public void onClick(DialogInterface dialog, int which) {
  }
}
