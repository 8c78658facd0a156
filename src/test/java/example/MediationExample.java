/*
 * Runs the mediation adapter under Robolectric and prints what it does, without asserting
 * anything: a banner request and the view it yields, an interstitial request and show, the posted
 * load answers, its capabilities bundle and its banner after onDestroy, then a protobuf nano
 * message encoded as bytes.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;

import com.google.ads.mediation.MediationAdAdapter;
import com.google.ads.mediation.admob.AdMobExtras;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.MediationBannerListener;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.google.protobuf.nano.MessageNano;
import com.google.proto.SingleStringMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Date;
import java.util.Set;

/** The README's example: an adapter asked for a banner and an interstitial, and a message as bytes. */
@RunWith(RobolectricTestRunner.class)
public class MediationExample {

	/** An app's adapter: buildExtras is all it has to supply. */
	static class MyAdapter extends MediationAdAdapter {
		/**
		 * Copies the mediation extras and adds the server's "pubid" under "unit"; with the run
		 * below that gives color=green and unit=pub-example.
		 */
		@Override
		protected Bundle buildExtras(Bundle serverParameters, Bundle mediationExtras) {
			Bundle extras = new Bundle(mediationExtras);
			extras.putString("unit", serverParameters.getString("pubid"));
			return extras;
		}
	}

	/** A mediation listener that prints each call it hears (method name and arguments). */
	static <T> T printing(Class<T> type, String name) {
		// A dynamic proxy routes every call on the listener interface to one handler that prints
		// it and returns null, which fits these listeners since all their methods are void.
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
				(proxy, method, args) -> {
					System.out.println(name + " listener heard " + method.getName() + Arrays.toString(args));
					return null;
				}));
	}

	@Test
	public void run() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Bundle server = new Bundle();
		server.putString("pubid", "pub-example");
		Bundle extras = new Bundle();
		extras.putString("color", "green");
		MediationAdRequest request = new MediationAdRequest() {
			public Date getBirthday() { return null; }
			public int getGender() { return 0; }
			public Set<String> getKeywords() { return Set.of("quran"); }
			public Location getLocation() { return null; }
			public int taggedForChildDirectedTreatment() { return -1; }
			public boolean isTesting() { return false; }
			public boolean isDesignedForFamilies() { return false; }
		};
		MyAdapter adapter = new MyAdapter();

		// The name labels each printed call, keeping banner and interstitial callbacks apart.
		adapter.requestBannerAd(context, printing(MediationBannerListener.class, "banner"), server,
				new AdSize(320, 50), request, extras);
		// Cast so the line below can read the unit id, the size and the last loaded request off
		// the banner.
		AdView banner = (AdView) adapter.getBannerView();
		System.out.println("banner view: ad unit " + banner.getAdUnitId() + ", " + banner.getAdSize().getWidth()
				+ "x" + banner.getAdSize().getHeight() + ", keywords " + banner.getRequest().getKeywords()
				+ ", extras " + banner.getRequest().getNetworkExtrasBundle(AdMobExtras.class));

		adapter.requestInterstitialAd(context, printing(MediationInterstitialListener.class, "interstitial"), server,
				request, extras);
		adapter.showInterstitial();
		// Robolectric's main looper holds posted tasks until idle runs them, so answers posted
		// through AdListener.later, the banner's included, print only here.
		shadowOf(Looper.getMainLooper()).idle(); // the ad SDK answers later on the main thread
		System.out.println("capabilities: " + adapter.getInterstitialAdapterInfo());
		adapter.onDestroy();
		System.out.println("after destroy, banner view: " + adapter.getBannerView());

		// Encoded in the protobuf wire format by the nano runtime; the printed array shows those
		// bytes.
		SingleStringMessage message = new SingleStringMessage();
		message.value = "Al-Fatiha";
		System.out.println("message bytes: " + Arrays.toString(MessageNano.toByteArray(message)));
	}
}
