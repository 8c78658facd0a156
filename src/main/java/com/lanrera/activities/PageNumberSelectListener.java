package com.lanrera.activities;

import android.content.DialogInterface;

class PageNumberSelectListener implements DialogInterface.OnClickListener {
  final SettingItemClickListener owner;

  PageNumberSelectListener(SettingItemClickListener owner) {
    this.owner = owner;
  }

  /**
   * fontSizes must hold numeric strings, because a non-numeric entry throws NumberFormatException
   * here.
   */
  public void onClick(DialogInterface dialog, int which) {
    owner.activity.translationSize = Integer.parseInt(owner.activity.fontSizes[which]);
  }
}
