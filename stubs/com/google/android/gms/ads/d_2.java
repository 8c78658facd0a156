// Stand-in for the Google Mobile Ads SDK (no ad network here): ad request, holding what its builder f_2 was given.
package com.google.android.gms.ads;

import android.location.Location;
import android.os.Bundle;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class d_2 {
	private final Date birthday;
	private final int gender;
	private final Set<String> keywords;
	private final Location location;
	private final Set<String> testDeviceIds;
	private final Boolean childDirected;
	private final boolean familyFlag;
	private final Map<Class<?>, Bundle> networkExtras;

	d_2(f_2 builder) {
		birthday = builder.birthday;
		gender = builder.gender;
		keywords = Collections.unmodifiableSet(new LinkedHashSet<>(builder.keywords));
		location = builder.location;
		testDeviceIds = Collections.unmodifiableSet(new LinkedHashSet<>(builder.testDeviceIds));
		childDirected = builder.childDirected;
		familyFlag = builder.familyFlag;
		networkExtras = Collections.unmodifiableMap(new HashMap<>(builder.networkExtras));
	}

	public Date getBirthday() {
		return birthday;
	}

	public int getGender() {
		return gender;
	}

	public Set<String> getKeywords() {
		return keywords;
	}

	public Location getLocation() {
		return location;
	}

	public Set<String> getTestDeviceIds() {
		return testDeviceIds;
	}

	/** Null when the child-directed flag was never set. */
	public Boolean getChildDirected() {
		return childDirected;
	}

	public boolean getFamilyFlag() {
		return familyFlag;
	}

	public Bundle getNetworkExtras(Class<?> network) {
		return networkExtras.get(network);
	}
}
