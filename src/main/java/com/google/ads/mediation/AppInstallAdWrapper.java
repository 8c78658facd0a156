package com.google.ads.mediation;

import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.mediation.NativeAdMapper;

/**
 * Hands a loaded native app-install ad to the native mediation listener.
 */
final class AppInstallAdWrapper extends NativeAdMapper {
    final NativeAppInstallAd appInstallAd;

    AppInstallAdWrapper(NativeAppInstallAd appInstallAd) {
        this.appInstallAd = appInstallAd;
    }
}
