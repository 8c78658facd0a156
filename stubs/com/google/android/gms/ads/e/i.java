// Stand-in for the Google Mobile Ads SDK (no ad network here): native mediation listener.
package com.google.android.gms.ads.e;

import com.google.android.gms.e.tq;

public interface i {
	void a(tq adapter, int errorCode);

	void a(tq adapter);

	void b(tq adapter);

	void c(tq adapter);

	void d(tq adapter);

	/** A native ad was loaded, handed over in a mapper. */
	void a(tq adapter, f mapper);
}
