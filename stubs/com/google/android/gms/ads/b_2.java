// Stand-in for the Google Mobile Ads SDK (no ad network here): native ad loader; a load always answers no fill to its listener.
package com.google.android.gms.ads;

public final class b_2 {
	private final String adUnitId;
	private final a_2 adListener;
	private final com.google.android.gms.ads.b.c nativeAdOptions;
	private final com.google.android.gms.ads.b.h contentAdListener;
	private final com.google.android.gms.ads.b.j appInstallAdListener;

	b_2(c_2 builder) {
		adUnitId = builder.adUnitId;
		adListener = builder.adListener;
		nativeAdOptions = builder.nativeAdOptions;
		contentAdListener = builder.contentAdListener;
		appInstallAdListener = builder.appInstallAdListener;
	}

	public String getAdUnitId() {
		return adUnitId;
	}

	public a_2 getAdListener() {
		return adListener;
	}

	public com.google.android.gms.ads.b.c getNativeAdOptions() {
		return nativeAdOptions;
	}

	public com.google.android.gms.ads.b.h getContentAdListener() {
		return contentAdListener;
	}

	public com.google.android.gms.ads.b.j getAppInstallAdListener() {
		return appInstallAdListener;
	}

	/** Loads the request. */
	public void a(d_2 request) {
		a_2.later(() -> {
			if (adListener != null) {
				adListener.a(a_2.ERROR_NO_FILL);
			}
		});
	}
}
