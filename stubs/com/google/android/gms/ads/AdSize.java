// Stand-in for the Google Mobile Ads SDK (no ad network here): ad size.
package com.google.android.gms.ads;

public final class AdSize {
	private final int width;
	private final int height;

	public AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int getHeight() {
		return height;
	}

	public int getWidth() {
		return width;
	}
}
