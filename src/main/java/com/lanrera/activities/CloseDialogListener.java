/*
 * Dismisses the dialog passed in at construction whenever the view this listener is attached to is
 * clicked.
 */
package com.lanrera.activities;

import android.app.Dialog;
import android.view.View;

class CloseDialogListener implements View.OnClickListener {
  final MainActivity owner;
  private final Dialog dialog;

  CloseDialogListener(MainActivity owner, Dialog dialog) {
    this.owner = owner;
    this.dialog = dialog;
  }

  public void onClick(View v) {
    dialog.dismiss();
  }
}
