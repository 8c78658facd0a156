/*
 * Finishes MainActivity when the dialog button this listener is attached to is clicked, closing
 * that screen.
 */
package com.lanrera.activities;

import android.content.DialogInterface;

class FinishActivityListener implements DialogInterface.OnClickListener {
  final MainActivity owner;

  FinishActivityListener(MainActivity owner) {
    this.owner = owner;
  }

  public void onClick(DialogInterface dialog, int id) {
    owner.finish();
  }
}
