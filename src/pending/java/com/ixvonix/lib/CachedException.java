/*
 * Provides one shared, preallocated exception whose stack trace is emptied once at class load.
 */
package com.ixvonix.lib;

public final class CachedException extends NoStackTraceException {
    public static final CachedException INSTANCE = new CachedException();

    static {
        INSTANCE.setStackTrace(NoStackTraceException.EMPTY_STACK_TRACE);
    }
}
