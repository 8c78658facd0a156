// Stand-in for the protobuf-nano base: message base bridged to MessageNano.
package com.google.android.gms.e;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public abstract class yd extends MessageNano {
	/** Cached size, -1 while not computed. */
	protected int b = -1;

	/** Writes the fields; the base has none. */
	public void a(xw output) throws xx {
	}

	/** Computes the size of the fields; the base has none. */
	protected int b() {
		return 0;
	}

	@Override
	public void writeTo(CodedOutputByteBufferNano output) throws IOException {
		a(new xw(output));
	}

	@Override
	protected int computeSerializedSize() {
		return b();
	}

	@Override
	public int getSerializedSize() {
		b = super.getSerializedSize();
		return b;
	}

	/** Messages here declare no reader, so every field read is skipped. */
	@Override
	public yd mergeFrom(CodedInputByteBufferNano input) throws IOException {
		int tag;
		do {
			tag = input.readTag();
		} while (tag != 0 && input.skipField(tag));
		return this;
	}
}
