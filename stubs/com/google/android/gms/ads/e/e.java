// Stand-in for the Google Mobile Ads SDK (no ad network here): banner mediation listener.
package com.google.android.gms.ads.e;

public interface e {
	void a(d adapter, int errorCode);

	void a(d adapter);

	void b(d adapter);

	void c(d adapter);

	void d(d adapter);

	void e(d adapter);
}
