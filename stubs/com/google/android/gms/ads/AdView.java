// Stand-in for the Google Mobile Ads SDK (no ad network here): banner view; a load always answers no fill to its listener.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	private g_2 adSize;
	private String adUnitId;
	private a_2 adListener;
	private d_2 request;
	private boolean paused;
	private boolean destroyed;

	public AdView(Context context) {
		super(context);
	}

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdSize(g_2 adSize) {
		this.adSize = adSize;
	}

	public g_2 getAdSize() {
		return adSize;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public String getAdUnitId() {
		return adUnitId;
	}

	public void setAdListener(a_2 adListener) {
		this.adListener = adListener;
	}

	public a_2 getAdListener() {
		return adListener;
	}

	/** Loads the request: nothing is ever loaded, so the listener hears no fill. */
	public void a(d_2 request) {
		this.request = request;
		a_2.later(() -> {
			if (adListener != null) {
				adListener.a(a_2.ERROR_NO_FILL);
			}
		});
	}

	/** The request last loaded. */
	public d_2 getRequest() {
		return request;
	}

	public boolean isPaused() {
		return paused;
	}

	public boolean isDestroyed() {
		return destroyed;
	}

	/** Resume. */
	public void a() {
		paused = false;
	}

	/** Pause. */
	public void b() {
		paused = true;
	}

	/** Destroy. */
	public void c() {
		destroyed = true;
	}
}
