// Stand-in for the Google Mobile Ads SDK (no ad network here): rewarded ad; a load always answers no fill, so it is never loaded.
package com.google.android.gms.ads.g;

import com.google.android.gms.ads.d_2;

public final class b {
	private c listener;

	/** Is loaded. */
	public boolean b() {
		return false;
	}

	/** Shows the ad. */
	public void a() {
	}

	/** Loads the request. */
	public void a(String adUnitId, d_2 request) {
		com.google.android.gms.ads.a_2.later(() -> {
			if (listener != null) {
				listener.c(com.google.android.gms.ads.a_2.ERROR_NO_FILL);
			}
		});
	}

	public void a(c listener) {
		this.listener = listener;
	}

	/** Pause. */
	public void c() {
	}

	/** Resume. */
	public void d() {
	}

	/** Destroy. */
	public void e() {
	}
}
