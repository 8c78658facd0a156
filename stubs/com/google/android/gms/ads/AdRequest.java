// Stand-in for the Google Mobile Ads SDK (no ad network here): ad request, holding what its Builder was given.
package com.google.android.gms.ads;

import android.location.Location;
import android.os.Bundle;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Builder gathers settings in its own fields, and build copies them into a new request. The
 * keyword, test-device and network-extras collections are copied into unmodifiable ones, so
 * builder calls made after build leave that request unchanged. The extras Bundles themselves are
 * shared, not copied.
 */
public final class AdRequest {
	/** Error code of a load that found no ad. */
	public static final int ERROR_CODE_NO_FILL = 3;

	private final Date birthday;
	private final int gender;
	private final Set<String> keywords;
	private final Location location;
	private final Set<String> testDeviceIds;
	private final Boolean childDirected;
	private final boolean familyFlag;
	private final Map<Class<?>, Bundle> networkExtras;

	AdRequest(Builder builder) {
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

	public Bundle getNetworkExtrasBundle(Class<?> network) {
		return networkExtras.get(network);
	}

	public static final class Builder {
		Date birthday;
		int gender;
		final Set<String> keywords = new LinkedHashSet<>();
		Location location;
		final Set<String> testDeviceIds = new LinkedHashSet<>();
		Boolean childDirected;
		boolean familyFlag;
		final Map<Class<?>, Bundle> networkExtras = new HashMap<>();

		public Builder setBirthday(Date birthday) {
			this.birthday = birthday;
			return this;
		}

		public Builder setGender(int gender) {
			this.gender = gender;
			return this;
		}

		public Builder addKeyword(String keyword) {
			keywords.add(keyword);
			return this;
		}

		public Builder setLocation(Location location) {
			this.location = location;
			return this;
		}

		public Builder addTestDevice(String testDeviceId) {
			testDeviceIds.add(testDeviceId);
			return this;
		}

		public Builder tagForChildDirectedTreatment(boolean childDirected) {
			this.childDirected = childDirected;
			return this;
		}

		public Builder setIsDesignedForFamilies(boolean familyFlag) {
			this.familyFlag = familyFlag;
			return this;
		}

		public Builder addNetworkExtrasBundle(Class<?> network, Bundle extras) {
			networkExtras.put(network, extras);
			return this;
		}

		public AdRequest build() {
			return new AdRequest(this);
		}
	}
}
