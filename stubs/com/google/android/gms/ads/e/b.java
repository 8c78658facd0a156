// Stand-in for the Google Mobile Ads SDK (no ad network here): base of the mediation adapters.
package com.google.android.gms.ads.e;

import android.os.Bundle;

public interface b {
	/** Destroy. */
	void a();

	/** Pause. */
	void b();

	/** Resume. */
	void c();

	/** Capabilities bundle, built with c. */
	Bundle f();
}
