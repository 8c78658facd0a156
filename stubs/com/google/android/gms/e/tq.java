// Stand-in for the Google Mobile Ads SDK (no ad network here): native mediation adapter.
package com.google.android.gms.e;

import android.content.Context;
import android.os.Bundle;

public interface tq extends com.google.android.gms.ads.e.b {
	/** Requests a native ad. */
	void a(Context context, com.google.android.gms.ads.e.i listener, Bundle serverParameters,
			com.google.android.gms.ads.e.m nativeMediationAdRequest, Bundle mediationExtras);
}
