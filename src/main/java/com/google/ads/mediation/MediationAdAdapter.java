/*
 * Turns a mediation request into a direct ad request for a banner, interstitial or native ad. Each
 * request method creates its ad object, takes the ad unit id from the "pubid" server parameter,
 * and attaches a listener that forwards ad events to the mediation listener with this adapter as
 * source. It then loads the AdRequest that buildAdRequest assembles. buildAdRequest copies the
 * targeting from the mediation request and adds the subclass's extras bundle. The three ad objects
 * sit in fields that the lifecycle methods, getBannerView() and showInterstitial() read later.
 */
package com.google.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

import com.google.ads.mediation.admob.AdMobExtras;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.internal.client.TestDeviceIds;
import com.google.android.gms.ads.mediation.AdapterInfoBuilder;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.MediationBannerAdapter;
import com.google.android.gms.ads.mediation.MediationBannerListener;
import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.google.android.gms.ads.mediation.MediationNativeAdapter;
import com.google.android.gms.ads.mediation.MediationNativeListener;
import com.google.android.gms.ads.mediation.NativeMediationAdRequest;

import java.util.Date;
import java.util.Set;

/**
 * Base adapter for AdMob mediation of banner, interstitial and native ads.
 */
public abstract class MediationAdAdapter
        implements MediationBannerAdapter,
        MediationInterstitialAdapter,
        MediationNativeAdapter {
    /**
     * Each is set by its own request method and cleared in onDestroy().
     */
    protected AdView adView;
    protected InterstitialAd interstitialAd;
    private AdLoader adLoader;

    /**
     * Creates extras to pass into an AdMob ad request.
     */
    protected abstract Bundle buildExtras(Bundle serverParameters,
                                          Bundle mediationExtras);

    /**
     * Creates a builder for the native ad loader.
     */
    AdLoader.Builder createLoaderBuilder(Context context,
                                                                String adUnitId) {
        // Package-private and not final, so a subclass in this package can supply another builder.
        // requestNativeAd obtains its builder only through this method.
        return new AdLoader.Builder(context, adUnitId);
    }

    /**
     * Builds an AdRequest based on the parameters passed in via AdMob.
     */
    AdRequest buildAdRequest(
            Context context, MediationAdRequest mediationAdRequest,
            Bundle serverParameters, Bundle mediationExtras) {
        // Each optional value is copied only when it is set. A null birthday, keyword set or
        // location, or a gender of 0, is skipped and leaves the builder's default in place.
        AdRequest.Builder mediationRequestBuilder =
                new AdRequest.Builder();

        Date birthday = mediationAdRequest.getBirthday();
        if (birthday != null) {
            mediationRequestBuilder.setBirthday(birthday);
        }

        int gender = mediationAdRequest.getGender();
        // Gender 0 counts as unset. Any other value is passed through unchanged.
        if (gender != 0) {
            mediationRequestBuilder.setGender(gender);
        }

        Set<String> keywords = mediationAdRequest.getKeywords();
        if (keywords != null) {
            // Keywords are added one at a time. Because they come from a Set there are no
            // duplicates, and a null set adds none.
            for (String keyword : keywords) {
                mediationRequestBuilder.addKeyword(keyword);
            }
        }

        Location location = mediationAdRequest.getLocation();
        if (location != null) {
            mediationRequestBuilder.setLocation(location);
        }

        // Only when the request is a test is this device's test-device id added.
        if (mediationAdRequest.isTesting()) {
            mediationRequestBuilder.addTestDevice(
                    TestDeviceIds.getInstance().getTestDeviceId(context));
        }

        // -1 means unspecified, so no tag is set. 1 tags the request as child-directed, and any
        // other value, such as 0, gives tagForChildDirectedTreatment(false).
        if (mediationAdRequest.taggedForChildDirectedTreatment() != -1) {
            mediationRequestBuilder.tagForChildDirectedTreatment(mediationAdRequest.taggedForChildDirectedTreatment() == 1);
        }

        // Unlike the values above, this flag is copied on every request, even when it is false.
        mediationRequestBuilder.setIsDesignedForFamilies(mediationAdRequest.isDesignedForFamilies());

        // The subclass hook builds the extras, which are then attached under the AdMobExtras
        // network key.
        Bundle extras = buildExtras(serverParameters, mediationExtras);
        mediationRequestBuilder.addNetworkExtrasBundle(AdMobExtras.class, extras);

        return mediationRequestBuilder.build();
    }

    public String getPublisherId(Bundle serverParameters) {
        // Bundle.getString gives null when there is no "pubid" entry, so the ad unit id would then
        // be null.
        return serverParameters.getString("pubid");
    }

    @Override
    public void onDestroy() {
        // Only the banner view gets destroy() called on it; the interstitial and the loader are
        // just dropped. The null checks make repeated calls to onDestroy() harmless.
        if (adView != null) {
            adView.destroy();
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
    public void requestBannerAd(Context context, MediationBannerListener listener,
                                Bundle serverParameters, AdSize adSize,
                                MediationAdRequest mediationAdRequest,
                                Bundle mediationExtras) {
        adView = new AdView(context);
        // Builds a new AdSize from just the requested width and height.
        adView.setAdSize(new AdSize(adSize.getWidth(), adSize.getHeight()));

        adView.setAdUnitId(getPublisherId(serverParameters));
        // The listener is attached before loadAd so that load results reach the mediation
        // listener.
        adView.setAdListener(new BannerAdListener(this, listener));
        adView.loadAd(buildAdRequest(context, mediationAdRequest, serverParameters,
                mediationExtras));
    }

    @Override
    public void requestInterstitialAd(Context context, MediationInterstitialListener listener,
                                   Bundle serverParameters,
                                   MediationAdRequest mediationAdRequest,
                                   Bundle mediationExtras) {
        // Kept in a field because showInterstitial() uses it without a null check. It must
        // therefore run after this method and before onDestroy().
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(getPublisherId(serverParameters));
        interstitialAd.setAdListener(new InterstitialAdListener(this, listener));
        interstitialAd.loadAd(buildAdRequest(context, mediationAdRequest, serverParameters,
                mediationExtras));
    }

    @Override
    public void requestNativeAd(Context context, MediationNativeListener listener,
                                       Bundle serverParameters,
                                       NativeMediationAdRequest nativeMediationAdRequest,
                                       Bundle mediationExtras) {
        NativeAdListener builderAdListener = new NativeAdListener(this, listener);
        // Reads the same "pubid" key as getPublisherId(). One NativeAdListener is used as the
        // general listener and as each typed listener.
        AdLoader.Builder builder = createLoaderBuilder( context,
                serverParameters.getString("pubid")).withAdListener(builderAdListener);

        NativeAdOptions nativeAdOptions = nativeMediationAdRequest.getNativeAdOptions();
        if (nativeAdOptions != null) {
            // Native ad options are passed on only when the request supplies them.
            builder.withNativeAdOptions(nativeAdOptions);
        }

        // Each requested kind enables one typed listener. When neither is requested, only the
        // general listener is attached.
        if (nativeMediationAdRequest.isContentAdRequested()) {
            builder.forContentAd(builderAdListener);
        }

        if (nativeMediationAdRequest.isAppInstallAdRequested()) {
            builder.forAppInstallAd(builderAdListener);
        }
        // Kept in a field so that onDestroy() can release it.
        adLoader = builder.build();
        // The native request goes through the same buildAdRequest, so its targeting is copied the
        // same way.
        adLoader.loadAd(buildAdRequest(context, nativeMediationAdRequest, serverParameters,
                mediationExtras));
    }

    /**
     * onPause() and onResume() do nothing before a banner request or after onDestroy().
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void onResume() {
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Null when no banner has been requested or after onDestroy().
     */
    @Override
    public View getBannerView() {
        return adView;
    }

    @Override
    public void showInterstitial() {
        interstitialAd.show();
    }

    @Override
    public Bundle getInterstitialAdapterInfo() {
        return new AdapterInfoBuilder().setCapabilities(1).build();
    }
}
