/*
 * Records the color tapped in the ayah color dialog as the pending ayahColor, which is later saved
 * or reverted.
 */
package com.lanrera.activities;

import android.content.DialogInterface;
import android.graphics.Color;

class AyahColorPickListener implements DialogInterface.OnClickListener {
  final SettingItemClickListener owner;

  AyahColorPickListener(SettingItemClickListener owner) {
    this.owner = owner;
  }

  /**
   * which picks a colorPalette row, and its entries become red, green and blue at alpha 255, so
   * {0,0,255} gives opaque blue.
   */
  public void onClick(DialogInterface dialog, int which) {
    owner.activity.ayahColor = Color.argb(255, owner.activity.colorPalette[which][0],
        owner.activity.colorPalette[which][1], owner.activity.colorPalette[which][2]);
  }
}
