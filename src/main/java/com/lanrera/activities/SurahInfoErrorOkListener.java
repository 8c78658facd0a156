/*
 * Dialog button handler whose click runs no code of its own, so no state changes.
 */
package com.lanrera.activities;

import android.content.DialogInterface;

class SurahInfoErrorOkListener implements DialogInterface.OnClickListener {
  final MainActivity owner;

  SurahInfoErrorOkListener(MainActivity owner) {
    this.owner = owner;
  }

  public void onClick(DialogInterface dialog, int id) {
  }
}
