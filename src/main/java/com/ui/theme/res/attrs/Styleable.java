package com.ui.theme.res.attrs;

public final class Styleable {
	// Index 0 is read as the background resource of each surah gallery item.
	public static final int[] GalleryTheme = { android.R.attr.galleryItemBackground };
}
