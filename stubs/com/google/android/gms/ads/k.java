// Stand-in for the Google Mobile Ads SDK (no ad network here): entry point: initialisation and the rewarded ad.
package com.google.android.gms.ads;

import android.content.Context;

public final class k {
	private k() {
	}

	/** Initialises with the app id: nothing to set up. */
	public static void a(Context context, String appId) {
	}

	/** Returns the rewarded ad. */
	public static com.google.android.gms.ads.g.b a(Context context) {
		return new com.google.android.gms.ads.g.b();
	}
}
