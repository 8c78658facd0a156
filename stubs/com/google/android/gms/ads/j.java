// Stand-in for the Google Mobile Ads SDK (no ad network here): interstitial ad; a load always answers no fill, so it is never loaded.
package com.google.android.gms.ads;

import android.content.Context;

public final class j {
	private a_2 adListener;

	public j(Context context) {
	}

	/** Sets the ad unit id. */
	public void a(String adUnitId) {
	}

	public void a(a_2 adListener) {
		this.adListener = adListener;
	}

	/** Loads the request. */
	public void a(d_2 request) {
		a_2.later(() -> {
			if (adListener != null) {
				adListener.a(a_2.ERROR_NO_FILL);
			}
		});
	}

	/** Is loaded. */
	public boolean a() {
		return false;
	}

	/** Shows the ad. */
	public void b() {
	}
}
