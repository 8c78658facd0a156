// Stand-in for the Google Mobile Ads SDK (no ad network here): listener for a loaded native app-install ad.
package com.google.android.gms.ads.b;

public interface j {
	void a(i appInstallAd);
}
