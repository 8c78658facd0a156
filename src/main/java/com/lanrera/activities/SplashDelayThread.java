package com.lanrera.activities;

import android.content.Intent;

class SplashDelayThread extends Thread {
  final Splash splashScreen;

  SplashDelayThread(Splash splash) {
    this.splashScreen = splash;
  }

  /**
   * Waits two seconds, then opens MainActivity. The finally block starts it even if the sleep is
   * interrupted.
   */
  @Override
  public void run() {
    super.run();
    try {
      sleep(2000);
    } catch (Exception ignored) {
    } finally {
      splashScreen.startActivity(new Intent(splashScreen, MainActivity.class));
    }
  }
}
