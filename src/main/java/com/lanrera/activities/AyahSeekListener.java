/*
 * Follows the ayah seek bar. It turns zero-based progress into the one-based QuranDisplay.gotoAyah
 * and echoes it in ayahText.
 */
package com.lanrera.activities;

import android.widget.SeekBar;

class AyahSeekListener implements SeekBar.OnSeekBarChangeListener {
  final MainActivity owner;

  AyahSeekListener(MainActivity owner) {
    this.owner = owner;
  }

  public void onProgressChanged(SeekBar seek, int progress, boolean flag) {
    // Progress 0 maps to ayah 1, and progress 6 maps to ayah 7.
    QuranDisplay.gotoAyah = progress + 1;

    owner.ayahText.setText("Ayah " + QuranDisplay.gotoAyah);
  }

  public void onStartTrackingTouch(SeekBar seek) {
  }

  public void onStopTrackingTouch(SeekBar seek) {
  }
}
