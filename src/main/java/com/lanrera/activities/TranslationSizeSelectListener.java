/*
 * Stores the tapped font size as the pending translationSize, which SaveTranslationSizeListener
 * later commits.
 */
package com.lanrera.activities;

import android.content.DialogInterface;

class TranslationSizeSelectListener implements DialogInterface.OnClickListener {
  final SettingItemClickListener owner;

  TranslationSizeSelectListener(SettingItemClickListener owner) {
    this.owner = owner;
  }

  public void onClick(DialogInterface dialog, int which) {
    // Each fontSizes entry is parsed as a base-10 int, so a non-numeric entry would throw
    // NumberFormatException.
    owner.activity.translationSize = Integer.parseInt(owner.activity.fontSizes[which]);
  }
}
