package com.google.ads.mediation;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;

import com.google.ads.mediation.admob.AdMobExtras;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.b_2;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.d.a.u;
import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.g_2;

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
		Bundle[] extrasArgs;
		final Bundle built = new Bundle();
		b_2 loader;

		@Override
		protected Bundle buildExtras(Bundle serverParameters, Bundle mediationExtras) {
			extrasArgs = new Bundle[] {serverParameters, mediationExtras};
			return built;
		}

		@Override
		c_2 createLoaderBuilder(Context context, String adUnitId) {
			return new c_2(context, adUnitId) {
				@Override
				public b_2 a() {
					return loader = super.a();
				}
			};
		}
	}

	/** A mediation request as the ad SDK hands it over. */
	static class Request implements com.google.android.gms.ads.e.m {
		Date birthday;
		int gender;
		Set<String> keywords;
		Location location;
		int childDirected = -1;
		boolean testing, family, content, appInstall;
		com.google.android.gms.ads.b.c options;

		public Date a() { return birthday; }
		public int b() { return gender; }
		public Set<String> c() { return keywords; }
		public Location d() { return location; }
		public int e() { return childDirected; }
		public boolean f() { return testing; }
		public boolean g() { return family; }
		public com.google.android.gms.ads.b.c h() { return options; }
		public boolean i() { return content; }
		public boolean j() { return appInstall; }
	}

	private final Context context = RuntimeEnvironment.getApplication();
	private final List<List<Object>> heard = new ArrayList<>();
	private final Bundle server = new Bundle();
	private final Bundle extras = new Bundle();
	private final Adapter adapter = new Adapter();

	@Before
	public void setUp() {
		server.putString("pubid", "pub-123");
		extras.putString("tag", "mediation");
	}

	/** A mediation listener (banner, interstitial or native) that notes each call it hears. */
	@SuppressWarnings("unchecked")
	private <T> T listener(Class<T> type) {
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, args) -> {
			List<Object> call = new ArrayList<>(Arrays.asList(args));
			call.add(0, m.getName());
			heard.add(call);
			return null;
		});
	}

	private void assertBuiltWithServerParametersFirst() {
		assertSame(server, adapter.extrasArgs[0]);
		assertSame(extras, adapter.extrasArgs[1]);
	}

	@Test
	public void bannerLoadsThePubidUnitAndPassesLifecycleAndNoFillOn() {
		adapter.a(context, listener(com.google.android.gms.ads.e.e.class), server, new g_2(320, 50),
				new Request(), extras);
		AdView view = (AdView) adapter.d();
		assertEquals(320, view.getAdSize().b());
		assertEquals(50, view.getAdSize().a());
		assertEquals("pub-123", view.getAdUnitId());
		assertTrue(view.getAdListener() instanceof BannerAdListener);
		assertSame(adapter.built, view.getRequest().getNetworkExtras(AdMobExtras.class));
		assertBuiltWithServerParametersFirst();

		adapter.b();
		assertTrue(view.isPaused());
		adapter.c();
		assertFalse(view.isPaused());

		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of(List.of("a", adapter, 3)), heard);

		adapter.a();
		assertTrue(view.isDestroyed());
		assertNull(adapter.d());
	}

	@Test
	public void interstitialLoadsShowsAndReportsNoFill() {
		adapter.a(context, listener(com.google.android.gms.ads.e.g.class), server, new Request(), extras);
		assertBuiltWithServerParametersFirst();
		adapter.e();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of(List.of("a", adapter, 3)), heard);
	}

	@Test
	public void nativeLoaderTakesOnlyTheRequestedListenersAndWrapsLoadedAds() {
		Request request = new Request();
		request.options = new com.google.android.gms.ads.b.c();
		request.content = true;
		adapter.a(context, listener(com.google.android.gms.ads.e.i.class), server, request, extras);
		b_2 loader = adapter.loader;
		assertEquals("pub-123", loader.getAdUnitId());
		assertTrue(loader.getAdListener() instanceof NativeAdListener);
		assertSame(request.options, loader.getNativeAdOptions());
		assertSame(loader.getAdListener(), loader.getContentAdListener());
		assertNull(loader.getAppInstallAdListener());
		assertBuiltWithServerParametersFirst();

		com.google.android.gms.ads.b.g contentAd = new com.google.android.gms.ads.b.g() {};
		loader.getContentAdListener().a(contentAd);
		assertSame(contentAd, ((ContentAdWrapper) heard.get(0).get(2)).contentAd);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of("a", adapter, 3), heard.get(1));

		request.options = null;
		request.content = false;
		request.appInstall = true;
		adapter.a(context, listener(com.google.android.gms.ads.e.i.class), server, request, extras);
		loader = adapter.loader;
		assertNull(loader.getNativeAdOptions());
		assertNull(loader.getContentAdListener());
		com.google.android.gms.ads.b.i appInstallAd = new com.google.android.gms.ads.b.i() {};
		loader.getAppInstallAdListener().a(appInstallAd);
		assertSame(appInstallAd, ((AppInstallAdWrapper) heard.get(2).get(2)).appInstallAd);
	}

	@Test
	public void adRequestCopiesOnlyWhatTheMediationRequestSets() {
		d_2 empty = adapter.buildAdRequest(context, new Request(), server, extras);
		assertNull(empty.getBirthday());
		assertEquals(0, empty.getGender());
		assertTrue(empty.getKeywords().isEmpty());
		assertNull(empty.getLocation());
		assertTrue(empty.getTestDeviceIds().isEmpty());
		assertNull(empty.getChildDirected());
		assertFalse(empty.getFamilyFlag());
		assertSame(adapter.built, empty.getNetworkExtras(AdMobExtras.class));
		assertBuiltWithServerParametersFirst();

		Request full = new Request();
		full.birthday = new Date(0);
		full.gender = 2;
		full.keywords = Set.of("quran");
		full.location = new Location("gps");
		full.testing = true;
		full.childDirected = 1;
		full.family = true;
		d_2 request = adapter.buildAdRequest(context, full, server, extras);
		assertEquals(full.birthday, request.getBirthday());
		assertEquals(2, request.getGender());
		assertEquals(Set.of("quran"), request.getKeywords());
		assertSame(full.location, request.getLocation());
		assertEquals(Set.of(u.a().a(context)), request.getTestDeviceIds());
		assertEquals(Boolean.TRUE, request.getChildDirected());
		assertTrue(request.getFamilyFlag());

		full.childDirected = 0;
		assertEquals(Boolean.FALSE, adapter.buildAdRequest(context, full, server, extras).getChildDirected());
	}

	@Test
	public void capabilitiesBundleIsBuiltAnewEachCall() {
		Bundle capabilities = adapter.f();
		assertEquals(1, capabilities.getInt(com.google.android.gms.ads.e.c.KEY_CAPABILITIES));
		assertNotSame(capabilities, adapter.f());
	}
}
