// Stand-in for the Google Mobile Ads SDK (no ad network here): base of native ad mappers.
package com.google.android.gms.ads.mediation;

public abstract class NativeAdMapper {
}
