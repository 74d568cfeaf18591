/*
 * Defines a final CancellationException subtype whose single constructor forwards a possibly null
 * message.
 */
package com.ixvonix.lib;

import java.util.concurrent.CancellationException;

import org.jetbrains.annotations.Nullable;

public final class CancelledException extends CancellationException {
    public CancelledException(@Nullable String s) {
        super(s);
    }
}
