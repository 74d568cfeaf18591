/*
 * Checked exception that carries a validation message, which is handed to Exception unchanged. A
 * null message is accepted.
 */
package com.ixvonix.lib;

import java.util.Locale;

public final class ValidationException2 extends Exception {

    /**
     * Constructor for ValidationException2
     *
     * @param message Exception message.
     */
    public ValidationException2(final String message) {
        super(message);
        if (message != null) {
            message.toLowerCase(Locale.US);
        }
    }
}
