package com.google.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

import com.google.ads.mediation.admob.AdMobExtras;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.b_2;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.d.a.u;
import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.f_2;
import com.google.android.gms.ads.g_2;
import com.google.android.gms.e.ns;
import com.google.android.gms.e.tq;

import java.util.Date;
import java.util.Set;

/**
 * Base adapter for AdMob mediation of banner, interstitial and native ads.
 */
@ns
public abstract class MediationAdAdapter
        implements com.google.android.gms.ads.e.d,
        com.google.android.gms.ads.e.h,
        tq {
    /**
     * Each is set by its own request method and cleared in a().
     */
    protected AdView adView;
    protected com.google.android.gms.ads.j interstitialAd;
    private b_2 adLoader;

    /**
     * Creates extras to pass into an AdMob ad request.
     */
    protected abstract Bundle buildExtras(Bundle serverParameters,
                                          Bundle mediationExtras);

    /**
     * Creates a builder for the native ad loader.
     */
    c_2 createLoaderBuilder(Context context,
                                                                String adUnitId) {
        return new c_2(context, adUnitId);
    }

    /**
     * Builds an AdRequest based on the parameters passed in via AdMob.
     */
    d_2 buildAdRequest(
            Context context, com.google.android.gms.ads.e.a_2 mediationAdRequest,
            Bundle serverParameters, Bundle mediationExtras) {
        f_2 mediationRequestBuilder =
                new f_2();

        // Optional values are copied only when present: null birthday, gender 0, null keywords and
        // null location are left out.
        Date birthday = mediationAdRequest.a();
        if (birthday != null) {
            mediationRequestBuilder.a(birthday);
        }

        int gender = mediationAdRequest.b();
        if (gender != 0) {
            mediationRequestBuilder.a(gender);
        }

        Set<String> keywords = mediationAdRequest.c();
        if (keywords != null) {
            for (String keyword : keywords) {
                mediationRequestBuilder.a(keyword);
            }
        }

        Location location = mediationAdRequest.d();
        if (location != null) {
            mediationRequestBuilder.a(location);
        }

        // Only when f() is true is the value from u.a().a(context) added.
        if (mediationAdRequest.f()) {
            mediationRequestBuilder.b(
                    u.a().a(context));
        }

        // Three-state flag: -1 leaves it unset, 1 passes true, any other value passes false.
        if (mediationAdRequest.e() != -1) {
            mediationRequestBuilder.a(mediationAdRequest.e() == 1);
        }

        // Passed on every time, with no check.
        mediationRequestBuilder.b(mediationAdRequest.g());

        // Subclasses decide the extras; they are attached under the AdMobExtras.class key.
        Bundle extras = buildExtras(serverParameters, mediationExtras);
        mediationRequestBuilder.a(AdMobExtras.class, extras);

        return mediationRequestBuilder.a();
    }

    /**
     * Bundle.getString returns null when "pubid" is absent. The native path reads the same key
     * directly.
     */
    public String getPublisherId(Bundle serverParameters) {
        return serverParameters.getString("pubid");
    }

    /**
     * Drops all three references. Only the banner view has a call made on it before it is dropped.
     */
    @Override
    public void a() {
        if (adView != null) {
            adView.c();
            adView = null;
        }
        if (interstitialAd != null) {
            interstitialAd = null;
        }
        if (adLoader != null) {
            adLoader = null;
        }
    }

    @Override
    public void a(Context context, com.google.android.gms.ads.e.e listener,
                                Bundle serverParameters, g_2 adSize,
                                com.google.android.gms.ads.e.a_2 mediationAdRequest,
                                Bundle mediationExtras) {
        adView = new AdView(context);
        adView.setAdSize(new g_2(adSize.b(), adSize.a()));

        // The wrapper listener reports banner events with this adapter as the source.
        adView.setAdUnitId(getPublisherId(serverParameters));
        adView.setAdListener(new BannerAdListener(this, listener));
        adView.a(buildAdRequest(context, mediationAdRequest, serverParameters,
                mediationExtras));
    }

    @Override
    public void a(Context context, com.google.android.gms.ads.e.g listener,
                                   Bundle serverParameters,
                                   com.google.android.gms.ads.e.a_2 mediationAdRequest,
                                   Bundle mediationExtras) {
        // Kept in a field because e() uses it without a null check. e() must therefore run after
        // this method and before a().
        interstitialAd = new com.google.android.gms.ads.j(context);
        interstitialAd.a(getPublisherId(serverParameters));
        interstitialAd.a(new InterstitialAdListener(this, listener));
        interstitialAd.a(buildAdRequest(context, mediationAdRequest, serverParameters,
                mediationExtras));
    }

    @Override
    public void a(Context context, com.google.android.gms.ads.e.i listener,
                                       Bundle serverParameters,
                                       com.google.android.gms.ads.e.m nativeMediationAdRequest,
                                       Bundle mediationExtras) {
        // One listener object serves as the general listener and, when requested, as both typed
        // native listeners.
        NativeAdListener builderAdListener = new NativeAdListener(this, listener);
        c_2 builder = createLoaderBuilder( context,
                serverParameters.getString("pubid")).a((com.google.android.gms.ads.a_2)builderAdListener);

        com.google.android.gms.ads.b.c nativeAdOptions = nativeMediationAdRequest.h();
        if (nativeAdOptions != null) {
            builder.a(nativeAdOptions);
        }

        // i() and j() each enable one typed listener. When neither is true, only the general
        // listener is attached.
        if (nativeMediationAdRequest.i()) {
            builder.a((com.google.android.gms.ads.b.h)builderAdListener);
        }

        if (nativeMediationAdRequest.j()) {
            builder.a((com.google.android.gms.ads.b.j)builderAdListener);
        }
        // Kept in a field so that a() can release it.
        adLoader = builder.a();
        adLoader.a(buildAdRequest(context, nativeMediationAdRequest, serverParameters,
                mediationExtras));
    }

    /**
     * b() and c() do nothing before a banner request or after a().
     */
    @Override
    public void b() {
        if (adView != null) {
            adView.b();
        }
    }

    @Override
    public void c() {
        if (adView != null) {
            adView.a();
        }
    }

    /**
     * Null when no banner has been requested or after a().
     */
    @Override
    public View d() {
        return adView;
    }

    @Override
    public void e() {
        interstitialAd.b();
    }

    /**
     * Builds a new bundle on every call.
     */
    @Override
    public Bundle f() {
        return new com.google.android.gms.ads.e.c().a(1).a();
    }
}
