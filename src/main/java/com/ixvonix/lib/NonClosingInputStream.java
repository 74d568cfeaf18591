/*
 * Wraps a stream so that reads pass through to it, while close() does nothing and leaves the
 * wrapped stream open.
 */
package com.ixvonix.lib;

import java.io.FilterInputStream;
import java.io.InputStream;

public final class NonClosingInputStream extends FilterInputStream {

    public NonClosingInputStream(InputStream in) {
        super(in);
    }

    @Override
    public final void close() {
    }
}
