package com.google.proto;

import com.google.android.gms.e.xw;
import com.google.android.gms.e.xx;
import com.google.android.gms.e.yd;

/**
 * Message with a single string field, number 1, left out entirely while empty.
 */
public final class SingleStringMessage extends yd
{
    public String value;

    public SingleStringMessage()
    {
        reset();
    }

    /**
     * Leaves value non-null and returns this for chaining.
     */
    public SingleStringMessage reset()
    {
        value = "";
        b = -1;
        return this;
    }

    @Override
    public void a(xw output)
            throws xx
    {
        // The empty check and field number must match those in b().
        if (!value.equals("")) {
            output.a(1, value);
        }
        super.a(output);
    }

    @Override
    protected int b()
    {
        int size = super.b();
        if (!value.equals("")) {
            size += xw.b(1, value);
        }
        return size;
    }
}
