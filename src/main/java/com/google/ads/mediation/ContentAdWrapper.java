package com.google.ads.mediation;

import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.mediation.NativeAdMapper;

/**
 * Hands a loaded native content ad to the native mediation listener.
 */
final class ContentAdWrapper extends NativeAdMapper {
    final NativeContentAd contentAd;

    ContentAdWrapper(NativeContentAd contentAd) {
        this.contentAd = contentAd;
    }
}
