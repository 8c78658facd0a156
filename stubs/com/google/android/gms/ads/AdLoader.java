// Stand-in for the Google Mobile Ads SDK (no ad network here): native ad loader, made by its Builder; a load always answers no fill to its listener.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;

public final class AdLoader {
	private final String adUnitId;
	private final AdListener adListener;
	private final NativeAdOptions nativeAdOptions;
	private final NativeContentAd.OnContentAdLoadedListener contentAdListener;
	private final NativeAppInstallAd.OnAppInstallAdLoadedListener appInstallAdListener;

	AdLoader(Builder builder) {
		adUnitId = builder.adUnitId;
		adListener = builder.adListener;
		nativeAdOptions = builder.nativeAdOptions;
		contentAdListener = builder.contentAdListener;
		appInstallAdListener = builder.appInstallAdListener;
	}

	public String getAdUnitId() {
		return adUnitId;
	}

	public AdListener getAdListener() {
		return adListener;
	}

	public NativeAdOptions getNativeAdOptions() {
		return nativeAdOptions;
	}

	public NativeContentAd.OnContentAdLoadedListener getContentAdListener() {
		return contentAdListener;
	}

	public NativeAppInstallAd.OnAppInstallAdLoadedListener getAppInstallAdListener() {
		return appInstallAdListener;
	}

	/**
	 * Unlike the SDK's loadAd, which sends the request, this ignores it and never calls the
	 * content or app-install listeners; only a no-fill failure is posted.
	 */
	public void loadAd(AdRequest request) {
		AdListener.later(() -> {
			if (adListener != null) {
				adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
			}
		});
	}

	public static class Builder {
		final String adUnitId;
		AdListener adListener;
		NativeAdOptions nativeAdOptions;
		NativeContentAd.OnContentAdLoadedListener contentAdListener;
		NativeAppInstallAd.OnAppInstallAdLoadedListener appInstallAdListener;

		/**
		 * The context is neither kept nor used here.
		 */
		public Builder(Context context, String adUnitId) {
			this.adUnitId = adUnitId;
		}

		public Builder withAdListener(AdListener adListener) {
			this.adListener = adListener;
			return this;
		}

		public Builder withNativeAdOptions(NativeAdOptions nativeAdOptions) {
			this.nativeAdOptions = nativeAdOptions;
			return this;
		}

		public Builder forContentAd(NativeContentAd.OnContentAdLoadedListener contentAdListener) {
			this.contentAdListener = contentAdListener;
			return this;
		}

		public Builder forAppInstallAd(NativeAppInstallAd.OnAppInstallAdLoadedListener appInstallAdListener) {
			this.appInstallAdListener = appInstallAdListener;
			return this;
		}

		public AdLoader build() {
			return new AdLoader(this);
		}
	}
}
