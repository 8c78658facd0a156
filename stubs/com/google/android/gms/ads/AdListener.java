// Stand-in for the Google Mobile Ads SDK (no ad network here): ad listener whose a(int) hands the error code to onAdFailedToLoad.
package com.google.android.gms.ads;

public abstract class AdListener extends a_2 {
	@Override
	public void a(int errorCode) {
		onAdFailedToLoad(errorCode);
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
