// Stand-in for the Google Mobile Ads SDK (no ad network here): builder of an adapter's capabilities bundle.
package com.google.android.gms.ads.e;

import android.os.Bundle;

public final class c {
	public static final String KEY_CAPABILITIES = "capabilities";

	private final Bundle bundle = new Bundle();

	public c a(int capabilities) {
		bundle.putInt(KEY_CAPABILITIES, capabilities);
		return this;
	}

	public Bundle a() {
		return bundle;
	}
}
