package com.lanrera.activities;

import android.content.Intent;

class SplashDelayThread extends Thread {
  final Splash splashScreen;

  SplashDelayThread(Splash splash) {
    this.splashScreen = splash;
  }

  /**
   * Waits two seconds, then opens MainActivity. A touch interrupts the sleep and opens it itself,
   * so an interrupted wait opens nothing.
   */
  @Override
  public void run() {
    super.run();
    try {
      sleep(2000);
      splashScreen.startActivity(new Intent(splashScreen, MainActivity.class));
    } catch (Exception ignored) {
    }
  }
}
