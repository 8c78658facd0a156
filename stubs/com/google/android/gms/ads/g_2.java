// Stand-in for the Google Mobile Ads SDK (no ad network here): ad size.
package com.google.android.gms.ads;

public final class g_2 {
	private final int width;
	private final int height;

	public g_2(int width, int height) {
		this.width = width;
		this.height = height;
	}

	/** Height. */
	public int a() {
		return height;
	}

	/** Width. */
	public int b() {
		return width;
	}
}
