// Stand-in for the Google Mobile Ads SDK (no ad network here): mediation ad request.
package com.google.android.gms.ads.e;

import android.location.Location;

import java.util.Date;
import java.util.Set;

public interface a_2 {
	/** Birthday. */
	Date a();

	/** Gender. */
	int b();

	Set<String> c();

	Location d();

	/** Child-directed flag: -1 unset, 1 true, anything else false. */
	int e();

	/** Is testing. */
	boolean f();

	/** Family flag. */
	boolean g();
}
