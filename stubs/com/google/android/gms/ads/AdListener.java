// Stand-in for the Google Mobile Ads SDK (no ad network here): ad listener; every callback does nothing.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class AdListener {
	/** Gives a load's answer later on the main thread, as an ad network would. */
	public static void later(Runnable answer) {
		new Handler(Looper.getMainLooper()).post(answer);
	}

	public void onAdClosed() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdLoaded() {
	}

	public void onAdOpened() {
	}

	public void onAdLeftApplication() {
	}
}
