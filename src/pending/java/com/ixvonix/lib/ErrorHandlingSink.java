package com.ixvonix.lib;

import java.io.EOFException;
import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

import org.jetbrains.annotations.NotNull;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A ForwardingSink that catches IO exceptions thrown while writing, flushing or closing it.
 *
 * The exceptions are not propagated to the caller but reported via onError.
 * Once an exception has occurred, all subsequent writes to this sink are skipped.
 */
public final class ErrorHandlingSink extends ForwardingSink {
    /**
     * Set on the first caught exception and never cleared, so the sink stays in skip mode.
     */
    public boolean failed;
    @NotNull
    public final Function1<IOException, Unit> onError;

    public ErrorHandlingSink(@NotNull Sink sink, @NotNull IoErrorCallback onError) {
        super(sink);
        this.onError = onError;
    }

    @Override
    public final void write(@NotNull Buffer source, long byteCount) throws EOFException {
        if (this.failed) {
            // Bytes are still consumed from source, so the caller's buffer is drained as if the
            // write succeeded.
            source.skip(byteCount);
            return;
        }
        try {
            super.write(source, byteCount);
        } catch (IOException e) {
            this.failed = true;
            this.onError.invoke(e);
        }
    }

    @Override
    public final void flush() {
        // Flush and close report errors even after failure and are never skipped.
        try {
            super.flush();
        } catch (IOException e) {
            this.failed = true;
            this.onError.invoke(e);
        }
    }

    @Override
    public final void close() {
        try {
            super.close();
        } catch (IOException e) {
            this.failed = true;
            this.onError.invoke(e);
        }
    }
}
