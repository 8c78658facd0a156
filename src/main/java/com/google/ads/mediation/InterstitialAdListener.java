package com.google.ads.mediation;

/**
 * Listens for interstitial ad events and notifies the mediation
 * interstitial listener.
 */
final class InterstitialAdListener
        extends com.google.android.gms.ads.a_2
        implements com.google.android.gms.ads.d.a.e {
    /**
     * Forwards each callback to the interstitial listener with the adapter as source, mapped as in
     * BannerAdListener: a() calls c(), b() calls a(), c() calls b(), d() and e() unchanged.
     */
    final MediationAdAdapter adapter;
    final com.google.android.gms.ads.e.g listener;

    public InterstitialAdListener(MediationAdAdapter adapter,
                                  com.google.android.gms.ads.e.g listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public void a() {
        listener.c(adapter);
    }

    @Override
    public void a(int errorCode) {
        listener.a(adapter, errorCode);
    }

    @Override
    public void b() {
        listener.a(adapter);
    }

    @Override
    public void c() {
        listener.b(adapter);
    }

    @Override
    public void d() {
        listener.d(adapter);
    }

    @Override
    public void e() {
        listener.e(adapter);
    }
}
