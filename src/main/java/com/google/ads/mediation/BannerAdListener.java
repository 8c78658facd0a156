package com.google.ads.mediation;

/**
 * Listens for banner ad events and notifies the mediation banner listener.
 */
final class BannerAdListener
        extends com.google.android.gms.ads.a_2
        implements com.google.android.gms.ads.d.a.e {
    /**
     * Forwards each callback to the banner listener with the adapter as source. Names do not map
     * one-to-one: a() calls c(), b() calls a(), c() calls b(), while d() and e() keep their names.
     */
    final MediationAdAdapter adapter;
    final com.google.android.gms.ads.e.e listener;

    public BannerAdListener(MediationAdAdapter adapter,
                               com.google.android.gms.ads.e.e listener) {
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
