package com.ixvonix.lib;

import android.database.SQLException;

import java.io.IOException;

/** Wraps an {@link SQLException} as an {@link IOException}. */
public final class DatabaseIOException extends IOException {

    /**
     * Lets SQL failures pass through code that declares IOException, with the original as the
     * cause.
     */
    public DatabaseIOException(SQLException cause) {
        super(cause);
    }
}
