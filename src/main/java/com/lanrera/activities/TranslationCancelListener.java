/*
 * Dialog button handler whose click runs no code, so no setting changes.
 */
package com.lanrera.activities;

import android.content.DialogInterface;

class TranslationCancelListener implements DialogInterface.OnClickListener {
  final SettingItemClickListener owner;

  TranslationCancelListener(SettingItemClickListener owner) {
    this.owner = owner;
  }

  public void onClick(DialogInterface dialog, int which) {
  }
}
