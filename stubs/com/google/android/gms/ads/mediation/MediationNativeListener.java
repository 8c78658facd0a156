// Stand-in for the Google Mobile Ads SDK (no ad network here): native mediation listener.
package com.google.android.gms.ads.mediation;

public interface MediationNativeListener {
	/** A native ad was loaded, handed over in a mapper. */
	void onAdLoaded(MediationNativeAdapter adapter, NativeAdMapper mapper);

	void onAdFailedToLoad(MediationNativeAdapter adapter, int errorCode);

	void onAdOpened(MediationNativeAdapter adapter);

	void onAdClosed(MediationNativeAdapter adapter);

	void onAdLeftApplication(MediationNativeAdapter adapter);

	void onAdClicked(MediationNativeAdapter adapter);
}
