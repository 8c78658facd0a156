// Stand-in for the Google Mobile Ads SDK (no ad network here): rewarded ad; a load always answers no fill, so it is never loaded.
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public final class RewardedVideoAd {
	private RewardedVideoAdListener listener;

	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}

	public void loadAd(String adUnitId, AdRequest request) {
		AdListener.later(() -> {
			if (listener != null) {
				listener.onRewardedVideoAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
			}
		});
	}

	public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
		this.listener = listener;
	}

	public void pause() {
	}

	public void resume() {
	}

	public void destroy() {
	}
}
