// Stand-in for the Google Mobile Ads SDK (no ad network here): interstitial mediation listener.
package com.google.android.gms.ads.mediation;

public interface MediationInterstitialListener {
	void onAdLoaded(MediationInterstitialAdapter adapter);

	void onAdFailedToLoad(MediationInterstitialAdapter adapter, int errorCode);

	void onAdOpened(MediationInterstitialAdapter adapter);

	void onAdClosed(MediationInterstitialAdapter adapter);

	void onAdLeftApplication(MediationInterstitialAdapter adapter);

	void onAdClicked(MediationInterstitialAdapter adapter);
}
