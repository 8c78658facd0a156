// Stand-in for the Google Mobile Ads SDK (no ad network here): ad listener base; every callback does nothing.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class a_2 {
	/** Error code of a load that found no ad. */
	public static final int ERROR_NO_FILL = 3;

	/** Gives a load's answer later on the main thread, as an ad network would. */
	public static void later(Runnable answer) {
		new Handler(Looper.getMainLooper()).post(answer);
	}

	public void a() {
	}

	public void a(int errorCode) {
	}

	public void b() {
	}

	public void c() {
	}

	public void d() {
	}
}
