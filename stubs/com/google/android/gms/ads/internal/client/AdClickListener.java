// Stand-in for the Google Mobile Ads SDK (no ad network here): ad click listener (the SDK's own name for it is obfuscated).
package com.google.android.gms.ads.internal.client;

public interface AdClickListener {
	void onAdClicked();
}
