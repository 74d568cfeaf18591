/*
 * Unchecked exception that carries only a message, which may be null.
 */
package com.ixvonix.lib;

import androidx.annotation.Nullable;

public final class MessageException extends RuntimeException {
    public MessageException(@Nullable String str) {
        super(str);
    }
}
