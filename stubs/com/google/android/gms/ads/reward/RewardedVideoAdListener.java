// Stand-in for the Google Mobile Ads SDK (no ad network here): rewarded ad listener.
package com.google.android.gms.ads.reward;

public interface RewardedVideoAdListener {
	void onRewarded(RewardItem reward);

	void onRewardedVideoAdClosed();

	void onRewardedVideoAdLeftApplication();

	void onRewardedVideoAdLoaded();

	void onRewardedVideoAdOpened();

	void onRewardedVideoStarted();

	void onRewardedVideoAdFailedToLoad(int errorCode);
}
