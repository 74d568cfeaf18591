/*
 * Wraps a BufferedInputStream, forwards every read to it and returns its result unchanged. After a
 * read that yields data rather than end of stream, the only use of counter is a getClass call,
 * which throws a NullPointerException if counter is null.
 */
package com.ixvonix.lib;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;

public final class CountingInputStream extends FilterInputStream
{
    public CountingInputStream(ArchiveReader counter, BufferedInputStream stream)
    {
        super(stream);
        this.counter = counter;
    }

    public final ArchiveReader counter;

    @Override
    public final int read() throws IOException
    {
        int value = this.in.read();

        if (value >= 0)
        {
            this.counter.getClass();
        }

        return value;
    }

    @Override
    public final int read(byte[] buffer) throws IOException
    {
        return this.read(buffer, 0, buffer.length);
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException
    {
        // A zero-length request returns 0 without calling the wrapped stream; the one-argument
        // array read also comes through here.
        if (length == 0)
        {
            return 0;
        }
        else
        {
            int count = this.in.read(buffer, offset, length);

            if (count >= 0)
            {
                this.counter.getClass();
            }

            return count;
        }
    }
}
