// Stand-in for the Google Mobile Ads SDK (no ad network here): native ad-loader builder; a() builds the b_2 loader.
package com.google.android.gms.ads;

import android.content.Context;

public class c_2 {
	final String adUnitId;
	a_2 adListener;
	com.google.android.gms.ads.b.c nativeAdOptions;
	com.google.android.gms.ads.b.h contentAdListener;
	com.google.android.gms.ads.b.j appInstallAdListener;

	public c_2(Context context, String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public c_2 a(a_2 adListener) {
		this.adListener = adListener;
		return this;
	}

	public c_2 a(com.google.android.gms.ads.b.c nativeAdOptions) {
		this.nativeAdOptions = nativeAdOptions;
		return this;
	}

	public c_2 a(com.google.android.gms.ads.b.h contentAdListener) {
		this.contentAdListener = contentAdListener;
		return this;
	}

	public c_2 a(com.google.android.gms.ads.b.j appInstallAdListener) {
		this.appInstallAdListener = appInstallAdListener;
		return this;
	}

	public b_2 a() {
		return new b_2(this);
	}
}
