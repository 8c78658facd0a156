/*
 * Exercises MediationAdAdapter on Robolectric through a subclass that records what buildExtras
 * receives and keeps each AdLoader its builder makes. Every test uses the same server parameters,
 * whose pubid is "pub-123", and the same mediation extras, so it can check by identity that
 * buildExtras got them and that its returned bundle reached the request. A proxy listener logs
 * each callback into heard, and idling the main looper delivers the load result, which these tests
 * expect as onAdFailedToLoad with code 3. Separate tests cover how a hand-filled
 * NativeMediationAdRequest is copied into an AdRequest, and the interstitial adapter info.
 */
package com.google.ads.mediation;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;

import com.google.ads.mediation.admob.AdMobExtras;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.internal.client.TestDeviceIds;
import com.google.android.gms.ads.mediation.AdapterInfoBuilder;
import com.google.android.gms.ads.mediation.MediationBannerListener;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.google.android.gms.ads.mediation.MediationNativeListener;
import com.google.android.gms.ads.mediation.NativeMediationAdRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MediationAdAdapterTest {

	/** What an app's adapter adds: its extras, and the loader it builds kept for reading back. */
	static class Adapter extends MediationAdAdapter {
		/**
		 * Holds [serverParameters, mediationExtras] from the latest buildExtras call, as checked
		 * by assertBuiltWithServerParametersFirst.
		 */
		Bundle[] extrasArgs;
		/**
		 * Returned from every buildExtras call, so identity checks prove the adapter attaches
		 * exactly this bundle as the AdMobExtras network extras.
		 */
		final Bundle built = new Bundle();
		AdLoader loader;

		@Override
		protected Bundle buildExtras(Bundle serverParameters, Bundle mediationExtras) {
			extrasArgs = new Bundle[] {serverParameters, mediationExtras};
			return built;
		}

		@Override
		AdLoader.Builder createLoaderBuilder(Context context, String adUnitId) {
			return new AdLoader.Builder(context, adUnitId) {
				@Override
				public AdLoader build() {
					// Keeps the loader each build produces; a second requestNativeAd overwrites
					// it, which the native test relies on when it rereads adapter.loader.
					return loader = super.build();
				}
			};
		}
	}

	/** A mediation request as the ad SDK hands it over. */
	static class Request implements NativeMediationAdRequest {
		Date birthday;
		int gender;
		Set<String> keywords;
		Location location;
		/**
		 * -1 is the untagged default: buildAdRequest turns it into a null child-directed flag, 1
		 * into TRUE and 0 into FALSE.
		 */
		int childDirected = -1;
		boolean testing, family, content, appInstall;
		NativeAdOptions options;

		public Date getBirthday() { return birthday; }
		public int getGender() { return gender; }
		public Set<String> getKeywords() { return keywords; }
		public Location getLocation() { return location; }
		public int taggedForChildDirectedTreatment() { return childDirected; }
		public boolean isTesting() { return testing; }
		public boolean isDesignedForFamilies() { return family; }
		public NativeAdOptions getNativeAdOptions() { return options; }
		public boolean isContentAdRequested() { return content; }
		public boolean isAppInstallAdRequested() { return appInstall; }
	}

	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * One entry per listener call, holding the method name followed by its arguments.
	 */
	private final List<List<Object>> heard = new ArrayList<>();
	private final Bundle server = new Bundle();
	private final Bundle extras = new Bundle();
	private final Adapter adapter = new Adapter();

	@Before
	public void setUp() {
		// This pubid becomes the ad unit id of both the banner view and the native loader.
		server.putString("pubid", "pub-123");
		extras.putString("tag", "mediation");
	}

	/** A mediation listener (banner, interstitial or native) that notes each call it hears. */
	@SuppressWarnings("unchecked")
	private <T> T listener(Class<T> type) {
		// A dynamic proxy implements whichever listener interface is asked for, logging each call
		// into heard and returning null.
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, args) -> {
			List<Object> call = new ArrayList<>(Arrays.asList(args));
			call.add(0, m.getName());
			heard.add(call);
			return null;
		});
	}

	private void assertBuiltWithServerParametersFirst() {
		// assertSame checks identity: the test's own bundles must reach buildExtras unchanged,
		// with the server parameters in the first slot.
		assertSame(server, adapter.extrasArgs[0]);
		assertSame(extras, adapter.extrasArgs[1]);
	}

	@Test
	public void bannerLoadsThePubidUnitAndPassesLifecycleAndNoFillOn() {
		adapter.requestBannerAd(context, listener(MediationBannerListener.class), server, new AdSize(320, 50),
				new Request(), extras);
		AdView view = (AdView) adapter.getBannerView();
		assertEquals(320, view.getAdSize().getWidth());
		assertEquals(50, view.getAdSize().getHeight());
		assertEquals("pub-123", view.getAdUnitId());
		assertTrue(view.getAdListener() instanceof BannerAdListener);
		assertSame(adapter.built, view.getRequest().getNetworkExtrasBundle(AdMobExtras.class));
		assertBuiltWithServerParametersFirst();

		adapter.onPause();
		// Pause and resume reach the view but add nothing to heard, as the later single-entry
		// assertion confirms.
		assertTrue(view.isPaused());
		adapter.onResume();
		assertFalse(view.isPaused());

		// Running the queued main-looper tasks delivers the load result, expected here as a
		// failure with code 3.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of(List.of("onAdFailedToLoad", adapter, 3)), heard);

		adapter.onDestroy();
		assertTrue(view.isDestroyed());
		// After onDestroy the adapter drops its reference, so getBannerView returns null while the
		// old view reports itself destroyed.
		assertNull(adapter.getBannerView());
	}

	@Test
	public void interstitialLoadsShowsAndReportsNoFill() {
		adapter.requestInterstitialAd(context, listener(MediationInterstitialListener.class), server, new Request(), extras);
		assertBuiltWithServerParametersFirst();
		// Showing before any ad has loaded adds no call to heard, as the assertion below shows.
		adapter.showInterstitial();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of(List.of("onAdFailedToLoad", adapter, 3)), heard);
	}

	@Test
	public void nativeLoaderTakesOnlyTheRequestedListenersAndWrapsLoadedAds() {
		Request request = new Request();
		request.options = new NativeAdOptions();
		request.content = true;
		adapter.requestNativeAd(context, listener(MediationNativeListener.class), server, request, extras);
		AdLoader loader = adapter.loader;
		assertEquals("pub-123", loader.getAdUnitId());
		assertTrue(loader.getAdListener() instanceof NativeAdListener);
		assertSame(request.options, loader.getNativeAdOptions());
		// The single NativeAdListener also serves as the content-ad listener because
		// request.content is true; appInstall is false, so that slot stays null.
		assertSame(loader.getAdListener(), loader.getContentAdListener());
		assertNull(loader.getAppInstallAdListener());
		assertBuiltWithServerParametersFirst();

		NativeContentAd contentAd = new NativeContentAd() {};
		loader.getContentAdListener().onContentAdLoaded(contentAd);
		// In a heard entry, index 0 is the method name, 1 the adapter and 2 the mapper, here the
		// ContentAdWrapper around contentAd.
		assertSame(contentAd, ((ContentAdWrapper) heard.get(0).get(2)).contentAd);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of("onAdFailedToLoad", adapter, 3), heard.get(1));

		request.options = null;
		request.content = false;
		request.appInstall = true;
		adapter.requestNativeAd(context, listener(MediationNativeListener.class), server, request, extras);
		loader = adapter.loader;
		assertNull(loader.getNativeAdOptions());
		assertNull(loader.getContentAdListener());
		NativeAppInstallAd appInstallAd = new NativeAppInstallAd() {};
		loader.getAppInstallAdListener().onAppInstallAdLoaded(appInstallAd);
		// Index 2 because heard is shared: the first request left two entries, the content load
		// and its later failure.
		assertSame(appInstallAd, ((AppInstallAdWrapper) heard.get(2).get(2)).appInstallAd);
	}

	@Test
	public void adRequestCopiesOnlyWhatTheMediationRequestSets() {
		// A Request left at its defaults: null birthday, keywords and location, gender 0,
		// childDirected -1 and every flag false.
		AdRequest empty = adapter.buildAdRequest(context, new Request(), server, extras);
		assertNull(empty.getBirthday());
		assertEquals(0, empty.getGender());
		assertTrue(empty.getKeywords().isEmpty());
		assertNull(empty.getLocation());
		// testing is false, so no test device id is added.
		assertTrue(empty.getTestDeviceIds().isEmpty());
		assertNull(empty.getChildDirected());
		assertFalse(empty.getFamilyFlag());
		assertSame(adapter.built, empty.getNetworkExtrasBundle(AdMobExtras.class));
		assertBuiltWithServerParametersFirst();

		Request full = new Request();
		full.birthday = new Date(0);
		full.gender = 2;
		full.keywords = Set.of("quran");
		full.location = new Location("gps");
		full.testing = true;
		full.childDirected = 1;
		full.family = true;
		AdRequest request = adapter.buildAdRequest(context, full, server, extras);
		assertEquals(full.birthday, request.getBirthday());
		assertEquals(2, request.getGender());
		assertEquals(Set.of("quran"), request.getKeywords());
		assertSame(full.location, request.getLocation());
		// With testing set, the only id is the one TestDeviceIds gives for this context.
		assertEquals(Set.of(TestDeviceIds.getInstance().getTestDeviceId(context)), request.getTestDeviceIds());
		assertEquals(Boolean.TRUE, request.getChildDirected());
		assertTrue(request.getFamilyFlag());

		full.childDirected = 0;
		// 0 maps to FALSE, distinct from the null that the default -1 yields.
		assertEquals(Boolean.FALSE, adapter.buildAdRequest(context, full, server, extras).getChildDirected());
	}

	@Test
	public void capabilitiesBundleIsBuiltAnewEachCall() {
		Bundle capabilities = adapter.getInterstitialAdapterInfo();
		assertEquals(1, capabilities.getInt(AdapterInfoBuilder.KEY_CAPABILITIES));
		// A fresh bundle on each call means a caller can change the returned one without affecting
		// later results.
		assertNotSame(capabilities, adapter.getInterstitialAdapterInfo());
	}
}
