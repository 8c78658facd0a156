// Stand-in for the Google Mobile Ads SDK (no ad network here): banner mediation adapter.
package com.google.android.gms.ads.e;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.g_2;

public interface d extends b {
	/** Requests a banner ad. */
	void a(Context context, e listener, Bundle serverParameters, g_2 adSize, a_2 mediationAdRequest,
			Bundle mediationExtras);

	/** The banner view. */
	View d();
}
