package com.google.ads.mediation;

/**
 * Hands a loaded native app-install ad to the native mediation listener.
 */
final class AppInstallAdWrapper extends com.google.android.gms.ads.e.f {
    final com.google.android.gms.ads.b.i appInstallAd;

    AppInstallAdWrapper(com.google.android.gms.ads.b.i appInstallAd) {
        this.appInstallAd = appInstallAd;
    }
}
