// Stand-in for the Google Mobile Ads SDK (no ad network here): class annotation.
package com.google.android.gms.e;

public @interface ns {
}
