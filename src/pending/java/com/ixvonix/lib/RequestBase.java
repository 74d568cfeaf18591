/*
 * Abstract base that holds a TrackOutput config; its nested NamedError is a ParserException built
 * from a message alone.
 */
package com.ixvonix.lib;

abstract public class RequestBase {
    public final TrackOutput config;

    public static final class NamedError extends ParserException {
        public NamedError(String message) {
            super(message, (Throwable) null, false, 1);
        }
    }

    public RequestBase(TrackOutput config) {
        this.config = config;
    }
}
