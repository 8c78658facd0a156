// Stand-in for the Google Mobile Ads SDK (no ad network here): builder of an adapter's capabilities bundle (the SDK's own name for it is obfuscated).
package com.google.android.gms.ads.mediation;

import android.os.Bundle;

public final class AdapterInfoBuilder {
	public static final String KEY_CAPABILITIES = "capabilities";

	private final Bundle bundle = new Bundle();

	public AdapterInfoBuilder setCapabilities(int capabilities) {
		bundle.putInt(KEY_CAPABILITIES, capabilities);
		return this;
	}

	public Bundle build() {
		return bundle;
	}
}
