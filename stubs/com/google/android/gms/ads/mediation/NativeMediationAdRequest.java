// Stand-in for the Google Mobile Ads SDK (no ad network here): native mediation ad request.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.formats.NativeAdOptions;

public interface NativeMediationAdRequest extends MediationAdRequest {
	NativeAdOptions getNativeAdOptions();

	boolean isContentAdRequested();

	boolean isAppInstallAdRequested();
}
