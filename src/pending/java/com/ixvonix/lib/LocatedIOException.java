/*
 * IOException that can carry a d22 location and a NumberFormatException cause, and appends the
 * location to its message. getMessage puts "N/A" in place of a null message, and toString goes
 * through getMessage, so both include the location.
 */
package com.ixvonix.lib;

import java.io.IOException;

public class LocatedIOException extends IOException {
    public static final long serialVersionUID = 123L;
    public d22 location;

    public LocatedIOException(String str, d22 location, NumberFormatException cause) {
        super(str);
        // initCause runs only for a non-null cause; otherwise no cause is set.
        if (cause != null) {
            initCause(cause);
        }
        this.location = location;
    }

    @Override
    public String getMessage() {
        String message = super.getMessage();
        if (message == null) {
            message = "N/A";
        }
        d22 location = this.location;
        if (location != null) {
            // Example: message "bad" with location L gives "bad", a newline, " at ", then
            // L.toString().
            StringBuilder sb = new StringBuilder(100);
            sb.append(message);
            if (location != null) {
                sb.append('\n');
                sb.append(" at ");
                sb.append(location.toString());
            }
            message = sb.toString();
        }
        return message;
    }

    @Override
    public final String toString() {
        return getClass().getName() + ": " + getMessage();
    }
}
