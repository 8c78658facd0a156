// Stand-in for the Google Mobile Ads SDK (no ad network here): mediation ad request.
package com.google.android.gms.ads.mediation;

import android.location.Location;

import java.util.Date;
import java.util.Set;

public interface MediationAdRequest {
	Date getBirthday();

	int getGender();

	Set<String> getKeywords();

	Location getLocation();

	/** -1 unset, 1 true, anything else false. */
	int taggedForChildDirectedTreatment();

	boolean isTesting();

	boolean isDesignedForFamilies();
}
