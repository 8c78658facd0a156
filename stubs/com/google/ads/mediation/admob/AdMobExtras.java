// Stand-in for the Google Mobile Ads SDK (no ad network here): the key under which AdMob extras are attached to a request.
package com.google.ads.mediation.admob;

public final class AdMobExtras {
}
