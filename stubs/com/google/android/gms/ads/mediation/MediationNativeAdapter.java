// Stand-in for the Google Mobile Ads SDK (no ad network here): native mediation adapter.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.os.Bundle;

public interface MediationNativeAdapter extends MediationAdapter {
	void requestNativeAd(Context context, MediationNativeListener listener, Bundle serverParameters,
			NativeMediationAdRequest nativeMediationAdRequest, Bundle mediationExtras);
}
