// Stand-in for the Google Mobile Ads SDK (no ad network here): interstitial mediation listener.
package com.google.android.gms.ads.e;

public interface g {
	void a(h adapter, int errorCode);

	void a(h adapter);

	void b(h adapter);

	void c(h adapter);

	void d(h adapter);

	void e(h adapter);
}
