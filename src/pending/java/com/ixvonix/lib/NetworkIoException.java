/*
 * I/O exception that carries a numeric reason and a type. fromIOException maps a plain IOException
 * to a reason based on its class and message.
 */
package com.ixvonix.lib;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;

public class NetworkIoException extends DataSourceIoException {
    public final int type;

    public NetworkIoException() {
        super(2008);
        this.type = 1;
    }

    /**
     * Checks run in order. SocketTimeoutException gives 2002, any other InterruptedIOException
     * gives 1004, a message matching the cleartext pattern gives 2007, and anything else gives
     * 2001. The timeout check must come first, because SocketTimeoutException is itself an
     * InterruptedIOException.
     */
    public static NetworkIoException fromIOException(IOException e, int type) {
        int reason;
        String message = e.getMessage();
        if (e instanceof SocketTimeoutException) {
            reason = 2002;
        } else if (e instanceof InterruptedIOException) {
            reason = 1004;
        } else if (message == null || !ErrorReporter3.normalize(message).matches("cleartext.*not permitted.*")) {
            reason = 2001;
        } else {
            reason = 2007;
        }
        // Reason 2007 produces the CleartextBlockedException subtype instead of this class.
        if (reason == 2007) {
            return new CleartextBlockedException(e);
        }
        return new NetworkIoException(e, reason, type);
    }

    public NetworkIoException(String message, int reason) {
        super(message, reason == 2000 ? 2001 : reason);
        this.type = 1;
    }

    public NetworkIoException(IOException cause, int reason, int type) {
        // Here 2000 becomes 2001 only when type is 1; for example, reason 2000 with type 3 stays
        // 2000. The other constructors always replace 2000.
        super(cause, (reason != 2000 || type != 1) ? reason : 2001);
        this.type = type;
    }

    public NetworkIoException(String message, @Nullable IOException cause, int reason) {
        super(message, cause, reason == 2000 ? 2001 : reason);
        this.type = 1;
    }
}
