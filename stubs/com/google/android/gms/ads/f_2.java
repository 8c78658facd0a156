// Stand-in for the Google Mobile Ads SDK (no ad network here): ad request builder; a() builds the d_2 request.
package com.google.android.gms.ads;

import android.location.Location;
import android.os.Bundle;

import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class f_2 {
	Date birthday;
	int gender;
	final Set<String> keywords = new LinkedHashSet<>();
	Location location;
	final Set<String> testDeviceIds = new LinkedHashSet<>();
	Boolean childDirected;
	boolean familyFlag;
	final Map<Class<?>, Bundle> networkExtras = new HashMap<>();

	public f_2 a(Date birthday) {
		this.birthday = birthday;
		return this;
	}

	public f_2 a(int gender) {
		this.gender = gender;
		return this;
	}

	/** Adds a keyword. */
	public f_2 a(String keyword) {
		keywords.add(keyword);
		return this;
	}

	public f_2 a(Location location) {
		this.location = location;
		return this;
	}

	/** Adds a test device id. */
	public f_2 b(String testDeviceId) {
		testDeviceIds.add(testDeviceId);
		return this;
	}

	/** Sets the child-directed flag. */
	public f_2 a(boolean childDirected) {
		this.childDirected = childDirected;
		return this;
	}

	/** Sets the family flag. */
	public f_2 b(boolean familyFlag) {
		this.familyFlag = familyFlag;
		return this;
	}

	public f_2 a(Class<?> network, Bundle extras) {
		networkExtras.put(network, extras);
		return this;
	}

	public d_2 a() {
		return new d_2(this);
	}
}
