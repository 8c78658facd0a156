/*
 * Opens or closes the left menu panel with a slide animation, keeping its state in the static
 * MainActivity.menuOpen.
 */
package com.lanrera.activities;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.prosmartapps.quran.easy.translation.R;

class ToggleReciterMenuListener implements View.OnClickListener {
  final MainActivity owner;

  ToggleReciterMenuListener(MainActivity owner) {
    this.owner = owner;
  }

  public void onClick(View v) {
    // menuOpen is static, so its value outlives this activity instance and decides which branch
    // the next tap takes.
    if (!MainActivity.menuOpen) {
      Animation animText = AnimationUtils.loadAnimation(owner, R.anim.top_in_setting);

      // The panel is made visible before the entry animation starts, so the animation has a shown
      // view to play on.
      owner.leftMenuLayout.setVisibility(View.VISIBLE);
      owner.leftMenuLayout.startAnimation(animText);

      MainActivity.menuOpen = true;
    } else {
      Animation animText = AnimationUtils.loadAnimation(owner, R.anim.top_out_setting);

      owner.leftMenuLayout.setVisibility(View.GONE);
      owner.leftMenuLayout.startAnimation(animText);

      MainActivity.menuOpen = false;
    }

  }
}
