package com.ixvonix.lib;

import java.io.InputStream;

/**
 * Options of the delta filter, holding the delta distance used when wrapping input streams.
 */
public final class DeltaFilter extends CloneableBase {

    /** The distance parameter for the filter. */
    public int distance = 1;

    public DeltaFilter(int distance) throws MessageException5 {
        // Valid distances are 1 to 256 inclusive. Others throw before the field is set, so
        // distance never holds a value outside that range.
        if (distance < 1 || distance > 256) {
            throw new MessageException5(
                    "Delta distance must be in the range [1, 256]: " + distance);
        }

        this.distance = distance;
    }

    /**
     * Keeps the default distance of 1.
     */
    public DeltaFilter() {
    }

    /**
     * Wraps the given input stream with a delta stream of the configured distance.
     */
    @Override
    public final InputStream wrapStream(InputStream inputStream) {
        return new DeltaInputStream(inputStream, this.distance);
    }

    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // CloneNotSupportedException becomes an unchecked exception.
            throw new RuntimeException();
        }
    }
}
