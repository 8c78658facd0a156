/*
 * Dismisses the dialog given at construction on click, leaving gotoSurah, gotoAyah and every other
 * QuranDisplay field untouched.
 */
package com.lanrera.activities;

import android.app.Dialog;
import android.view.View;

class GotoCancelListener implements View.OnClickListener {
  final MainActivity owner;
  private final Dialog dialog;

  GotoCancelListener(MainActivity owner, Dialog dialog) {
    this.owner = owner;
    this.dialog = dialog;
  }

  public void onClick(View v) {
    dialog.dismiss();
  }
}
