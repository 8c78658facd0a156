// Stand-in for the Google Mobile Ads SDK (no ad network here): native app-install ad, and the listener for a loaded one.
package com.google.android.gms.ads.formats;

public abstract class NativeAppInstallAd {
	public interface OnAppInstallAdLoadedListener {
		void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd);
	}
}
