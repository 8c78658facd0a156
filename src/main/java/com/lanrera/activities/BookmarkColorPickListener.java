/*
 * Records the color tapped in the bookmark color dialog as the pending bookmarkColor, which is
 * later saved or reverted.
 */
package com.lanrera.activities;

import android.content.DialogInterface;
import android.graphics.Color;

class BookmarkColorPickListener implements DialogInterface.OnClickListener {
  final SettingItemClickListener owner;

  BookmarkColorPickListener(SettingItemClickListener owner) {
    this.owner = owner;
  }

  /**
   * which indexes colorPalette, and its entries become red, green and blue at alpha 255, so
   * {0,255,0} gives opaque green.
   */
  public void onClick(DialogInterface dialog, int which) {
    owner.activity.bookmarkColor = Color.argb(255, owner.activity.colorPalette[which][0],
        owner.activity.colorPalette[which][1], owner.activity.colorPalette[which][2]);
  }
}
