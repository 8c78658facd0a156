// Stand-in for the Google Mobile Ads SDK (no ad network here): interstitial mediation adapter.
package com.google.android.gms.ads.e;

import android.content.Context;
import android.os.Bundle;

public interface h extends b {
	/** Requests an interstitial ad. */
	void a(Context context, g listener, Bundle serverParameters, a_2 mediationAdRequest,
			Bundle mediationExtras);

	/** Shows the interstitial. */
	void e();
}
