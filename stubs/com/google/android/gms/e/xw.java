// Stand-in for the protobuf-nano base: output buffer over CodedOutputByteBufferNano.
package com.google.android.gms.e;

import com.google.protobuf.nano.CodedOutputByteBufferNano;

import java.io.IOException;

public final class xw {
	private final CodedOutputByteBufferNano output;

	xw(CodedOutputByteBufferNano output) {
		this.output = output;
	}

	/** Writes a string field. */
	public void a(int field, String value) throws xx {
		try {
			output.writeString(field, value);
		} catch (IOException e) {
			throw new xx(e);
		}
	}

	/** Size of a string field. */
	public static int b(int field, String value) {
		return CodedOutputByteBufferNano.computeStringSize(field, value);
	}
}
