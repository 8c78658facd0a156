// Stand-in for the Google Mobile Ads SDK (no ad network here): native content ad, and the listener for a loaded one.
package com.google.android.gms.ads.formats;

public abstract class NativeContentAd {
	public interface OnContentAdLoadedListener {
		void onContentAdLoaded(NativeContentAd contentAd);
	}
}
