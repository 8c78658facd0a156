// Stand-in for the Google Mobile Ads SDK (no ad network here): rewarded ad listener.
package com.google.android.gms.ads.g;

public interface c {
	/** Rewarded. */
	void a(a_2 reward);

	void m();

	void n();

	void o();

	void p();

	void q();

	/** Failed to load. */
	void c(int errorCode);
}
