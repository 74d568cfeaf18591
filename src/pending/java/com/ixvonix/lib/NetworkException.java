/*
 * Network failure exception with four constructors, for a message, a message with a cause, a cause
 * alone, or no arguments. The no-argument form passes a fixed connection message and 0 to
 * ApiClientException; all four forward without changes.
 */
package com.ixvonix.lib;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class NetworkException extends ApiClientException {
    public NetworkException(@NonNull String message) {
        super(message);
    }

	public NetworkException(@NonNull String message, @Nullable Exception result) {
		super(message, result);
	}

    public NetworkException() {
        super("Unable to connect to the server. Check your connection and try again.", 0);
    }

    public NetworkException(@Nullable Throwable cause) {
        super(cause);
    }
}
