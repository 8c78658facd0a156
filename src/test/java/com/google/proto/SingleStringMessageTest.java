/*
 * Checks that SingleStringMessage writes its string as field 1 and that, once reset, its empty
 * value encodes to no bytes at all.
 */
package com.google.proto;

import static org.junit.Assert.assertEquals;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import org.junit.Test;

public class SingleStringMessageTest {

	@Test
	public void valueIsWrittenAsFieldOneAndEmptyValueWritesNothing() throws Exception {
		SingleStringMessage message = new SingleStringMessage();
		message.value = "سلام";
		byte[] bytes = MessageNano.toByteArray(message);

		CodedInputByteBufferNano input = CodedInputByteBufferNano.newInstance(bytes);
		// The tag packs field number and wire type: 1 << 3 leaves room for the three type bits,
		// and type 2 marks length-delimited data, so the expected tag is 10.
		assertEquals((1 << 3) | 2, input.readTag());
		assertEquals("سلام", input.readString());
		// readTag returns 0 at the end of the buffer, so this proves nothing follows the string.
		assertEquals(0, input.readTag());

		assertEquals("", message.reset().value);
		assertEquals(0, MessageNano.toByteArray(message).length);
	}
}
