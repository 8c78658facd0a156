// Stand-in for the Google Mobile Ads SDK (no ad network here): base of the mediation adapters.
package com.google.android.gms.ads.mediation;

import android.os.Bundle;

public interface MediationAdapter {
	void onDestroy();

	void onPause();

	void onResume();

	/** Capabilities bundle, built with AdapterInfoBuilder. */
	Bundle getInterstitialAdapterInfo();
}
