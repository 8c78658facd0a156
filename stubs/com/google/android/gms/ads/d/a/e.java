// Stand-in for the Google Mobile Ads SDK (no ad network here): ad click listener.
package com.google.android.gms.ads.d.a;

public interface e {
	void e();
}
