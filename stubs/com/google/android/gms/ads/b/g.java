// Stand-in for the Google Mobile Ads SDK (no ad network here): native content ad.
package com.google.android.gms.ads.b;

public abstract class g {
}
