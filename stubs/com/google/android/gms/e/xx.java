// Stand-in for the protobuf-nano base: the exception a message write throws.
package com.google.android.gms.e;

import java.io.IOException;

public class xx extends IOException {
	public xx(Throwable cause) {
		super(cause);
	}
}
