// Stand-in for the Google Mobile Ads SDK (no ad network here): device helper (the SDK's own name for it is obfuscated); getTestDeviceId gives this device's test-device id.
package com.google.android.gms.ads.internal.client;

import android.content.Context;
import android.provider.Settings;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class TestDeviceIds {
	private static final TestDeviceIds INSTANCE = new TestDeviceIds();

	private TestDeviceIds() {
	}

	public static TestDeviceIds getInstance() {
		return INSTANCE;
	}

	/** Upper-case MD5 hex of the device's ANDROID_ID (of "" when it has none). */
	public String getTestDeviceId(Context context) {
		String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		try {
			byte[] digest = MessageDigest.getInstance("MD5")
					.digest((androidId == null ? "" : androidId).getBytes(StandardCharsets.UTF_8));
			return String.format("%032X", new BigInteger(1, digest));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
