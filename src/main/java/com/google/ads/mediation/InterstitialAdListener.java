package com.google.ads.mediation;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.internal.client.AdClickListener;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

/**
 * Listens for interstitial ad events and notifies the mediation
 * interstitial listener.
 */
final class InterstitialAdListener
        extends AdListener
        implements AdClickListener {
    /**
     * Forwards each callback to the same-named one of the interstitial listener, with the adapter
     * as source.
     */
    final MediationAdAdapter adapter;
    final MediationInterstitialListener listener;

    public InterstitialAdListener(MediationAdAdapter adapter,
                                  MediationInterstitialListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public void onAdClosed() {
        listener.onAdClosed(adapter);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        listener.onAdFailedToLoad(adapter, errorCode);
    }

    @Override
    public void onAdLoaded() {
        listener.onAdLoaded(adapter);
    }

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
