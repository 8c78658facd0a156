/*
 * A nano protobuf message with one string field, number 1. The empty string is the default:
 * reset() sets it, and both writeTo and computeSerializedSize leave it out, so an empty value adds
 * no bytes of its own. mergeFrom skips every field, so reading leaves value as it was.
 */
package com.google.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class SingleStringMessage extends MessageNano
{
    public String value;

    public SingleStringMessage()
    {
        reset();
    }

    public SingleStringMessage reset()
    {
        value = "";
        // -1 marks the size as not yet computed, so the base class calls computeSerializedSize()
        // when it needs the size.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException
    {
        // The empty check and field number must match those in computeSerializedSize().
        if (!value.equals("")) {
            output.writeString(1, value);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize()
    {
        int size = super.computeSerializedSize();
        if (!value.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, value);
        }
        return size;
    }

    /** The message declares no reader, so every field read is skipped. */
    @Override
    public SingleStringMessage mergeFrom(CodedInputByteBufferNano input)
            throws IOException
    {
        int tag;
        do {
            // The loop stops at tag 0, which marks the end of input, or when skipField returns
            // false.
            tag = input.readTag();
        } while (tag != 0 && input.skipField(tag));
        return this;
    }
}
