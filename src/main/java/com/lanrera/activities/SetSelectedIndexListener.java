/*
 * Stores the tapped translation index in the static SettingActivity.selectedTranslationIndex,
 * which ApplyTranslationListener reads when the choice is confirmed.
 */
package com.lanrera.activities;

import android.content.DialogInterface;

class SetSelectedIndexListener implements DialogInterface.OnClickListener {
  final SettingItemClickListener owner;

  SetSelectedIndexListener(SettingItemClickListener owner) {
    this.owner = owner;
  }

  public void onClick(DialogInterface dialog, int which) {
    SettingActivity.selectedTranslationIndex = which;
  }
}
