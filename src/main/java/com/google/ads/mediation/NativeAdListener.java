package com.google.ads.mediation;

/**
 * Listens for native ad events and notifies the mediation native listener.
 */
final class NativeAdListener
        extends com.google.android.gms.ads.a_2
        implements com.google.android.gms.ads.b.h,
        com.google.android.gms.ads.b.j,
        com.google.android.gms.ads.d.a.e {

    final MediationAdAdapter adapter;
    final com.google.android.gms.ads.e.i listener;

    public NativeAdListener(MediationAdAdapter adapter,
                            com.google.android.gms.ads.e.i listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    /**
     * The mapping differs from the banner and interstitial listeners: a() calls b(), c() calls
     * a(), d() calls c(), e() calls d(), and b() is ignored.
     */
    @Override
    public void a() {
        listener.b(adapter);
    }

    @Override
    public void a(int errorCode) {
        listener.a(adapter, errorCode);
    }

    /**
     * Each loaded ad is wrapped in a new ContentAdWrapper or AppInstallAdWrapper before it is
     * passed to the listener.
     */
    @Override
    public void a(com.google.android.gms.ads.b.g contentAd) {
        listener.a(adapter, new ContentAdWrapper(contentAd));
    }

    @Override
    public void a(com.google.android.gms.ads.b.i appInstallAd) {
        listener.a(adapter, new AppInstallAdWrapper(appInstallAd));
    }

    @Override
    public void b() {}

    @Override
    public void c() {
        listener.a(adapter);
    }

    @Override
    public void d() {
        listener.c(adapter);
    }

    @Override
    public void e() {
        listener.d(adapter);
    }
}
