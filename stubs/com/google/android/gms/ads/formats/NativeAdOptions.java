// Stand-in for the Google Mobile Ads SDK (no ad network here): native ad options.
package com.google.android.gms.ads.formats;

public class NativeAdOptions {
}
