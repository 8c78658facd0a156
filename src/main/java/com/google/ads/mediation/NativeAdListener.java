/*
 * Bridges native ad loader callbacks to the mediation native listener, with the adapter as source.
 * When a content ad or an app-install ad loads, it is wrapped and passed to onAdLoaded together
 * with the adapter. The other events are forwarded under the same name. requestNativeAd registers
 * a single instance as both the general listener and the typed listeners.
 */
package com.google.ads.mediation;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.internal.client.AdClickListener;
import com.google.android.gms.ads.mediation.MediationNativeListener;

/**
 * Listens for native ad events and notifies the mediation native listener.
 */
final class NativeAdListener
        extends AdListener
        implements NativeContentAd.OnContentAdLoadedListener,
        NativeAppInstallAd.OnAppInstallAdLoadedListener,
        AdClickListener {

    final MediationAdAdapter adapter;
    final MediationNativeListener listener;

    public NativeAdListener(MediationAdAdapter adapter,
                            MediationNativeListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    /**
     * Unlike the banner and interstitial listeners, onAdLoaded() is ignored: a loaded native ad
     * arrives through the typed callbacks below.
     */
    @Override
    public void onAdClosed() {
        listener.onAdClosed(adapter);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        listener.onAdFailedToLoad(adapter, errorCode);
    }

    @Override
    public void onContentAdLoaded(NativeContentAd contentAd) {
        // Every load sends the adapter plus a new wrapper around the ad it delivered. A second
        // load therefore produces a second onAdLoaded call.
        listener.onAdLoaded(adapter, new ContentAdWrapper(contentAd));
    }

    @Override
    public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd) {
        listener.onAdLoaded(adapter, new AppInstallAdWrapper(appInstallAd));
    }

    @Override
    public void onAdLoaded() {}

    @Override
    public void onAdOpened() {
        listener.onAdOpened(adapter);
    }

    @Override
    public void onAdLeftApplication() {
        listener.onAdLeftApplication(adapter);
    }

    @Override
    public void onAdClicked() {
        listener.onAdClicked(adapter);
    }
}
