package com.google.ads.mediation;

/**
 * Hands a loaded native content ad to the native mediation listener.
 */
final class ContentAdWrapper extends com.google.android.gms.ads.e.f {
    final com.google.android.gms.ads.b.g contentAd;

    ContentAdWrapper(com.google.android.gms.ads.b.g contentAd) {
        this.contentAd = contentAd;
    }
}
