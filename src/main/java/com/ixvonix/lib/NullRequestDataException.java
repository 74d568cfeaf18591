/*
 * An unchecked exception with a fixed message saying a request's data is null.
 */
package com.ixvonix.lib;

public final class NullRequestDataException extends RuntimeException {
    public NullRequestDataException() {
        super("The request's data is null.");
    }
}
