/*
 * Checked exception that carries a message and, optionally, the exception that caused it.
 */
package com.ixvonix.lib;

public final class LoadException extends Exception {
    public LoadException(String str) {
        super(str);
    }

    public LoadException(String str, Exception exc) {
        super(str, exc);
    }
}
