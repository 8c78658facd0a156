// Stand-in for the Google Mobile Ads SDK (no ad network here): native app-install ad.
package com.google.android.gms.ads.b;

public abstract class i {
}
