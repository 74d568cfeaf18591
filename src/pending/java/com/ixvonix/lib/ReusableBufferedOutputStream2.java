/*
 * Buffered output stream that can be pointed at a new target after it has been closed, reusing its
 * buffer. close marks the stream as closing, then flushes it and closes the target. reset requires
 * that close has already run; it swaps in the new stream, empties the buffer and clears the mark.
 */
package com.ixvonix.lib;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class ReusableBufferedOutputStream2 extends BufferedOutputStream {
    public boolean closing;

    public ReusableBufferedOutputStream2(AtomicWriteFile.SafeOutputStream stream) {
        super(stream);
    }

    public final void reset(OutputStream outputStream) {
        // Calling reset before close fails this state check.
        Assertions2.checkState(this.closing);
        this.out = outputStream;
        // Zeroing count drops any bytes still buffered for the previous target.
        this.count = 0;
        this.closing = false;
    }

    @Override // java.io.BufferedOutputStream, java.io.OutputStream, java.io.FilterOutputStream, java.io.Flushable, java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        this.closing = true;
        Throwable error = null;
        try {
            flush();
        } catch (Throwable flushError) {
            error = flushError;
        }
        // The target is closed even when flush failed. If both fail, the flush error is the one
        // thrown.
        try {
            this.out.close();
        } catch (Throwable closeError) {
            if (error == null) {
                error = closeError;
            }
        }
        if (error != null) {
            int sdkInt = MediaUtil.SDK_INT;
            // rethrow never returns. The original error, checked or unchecked, leaves close as
            // itself.
            throw rethrow(error);
        }
    }

    public ReusableBufferedOutputStream2(FileOutputStream stream, int size) {
        super(stream, size);
    }

    // Rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
