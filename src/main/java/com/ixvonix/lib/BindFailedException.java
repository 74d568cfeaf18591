/*
 * Unchecked exception that always carries one fixed bind-failure message.
 */
package com.ixvonix.lib;

public final class BindFailedException extends RuntimeException {
    public BindFailedException() {
        super("Failed to bind to the service.");
    }
}
