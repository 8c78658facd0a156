// Stand-in for the Google Mobile Ads SDK (no ad network here): native mediation ad request.
package com.google.android.gms.ads.e;

public interface m extends a_2 {
	com.google.android.gms.ads.b.c h();

	/** Content ads requested. */
	boolean i();

	/** App-install ads requested. */
	boolean j();
}
