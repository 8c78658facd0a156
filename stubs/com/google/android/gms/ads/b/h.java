// Stand-in for the Google Mobile Ads SDK (no ad network here): listener for a loaded native content ad.
package com.google.android.gms.ads.b;

public interface h {
	void a(g contentAd);
}
