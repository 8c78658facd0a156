// Stand-in for the Google Mobile Ads SDK (no ad network here): reward item of a rewarded ad.
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
