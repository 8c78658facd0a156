package com.lanrera.activities;

import android.content.DialogInterface;

class StoreChoiceListener implements DialogInterface.OnClickListener {
  final SettingItemClickListener owner;

  StoreChoiceListener(SettingItemClickListener owner) {
    this.owner = owner;
  }

  /**
   * Stores the chosen item in translationIndex. ApplyChoiceListener applies it on confirm.
   */
  public void onClick(DialogInterface dialog, int which) {
    owner.activity.translationIndex = which;
  }
}
