/*
 * Records the color tapped in the Arabic color dialog as the pending arabicColor, which is later
 * saved or reverted.
 */
package com.lanrera.activities;

import android.content.DialogInterface;
import android.graphics.Color;

class ArabicColorPickListener implements DialogInterface.OnClickListener {
  final SettingItemClickListener owner;

  ArabicColorPickListener(SettingItemClickListener owner) {
    this.owner = owner;
  }

  /**
   * which indexes colorPalette, and its three entries become red, green and blue at full alpha, so
   * {255,0,0} gives opaque red.
   */
  public void onClick(DialogInterface dialog, int which) {
    owner.activity.arabicColor = Color.argb(255, owner.activity.colorPalette[which][0],
        owner.activity.colorPalette[which][1], owner.activity.colorPalette[which][2]);
  }
}
