/*
 * IOException subclass that only carries a message, which may be null, and cannot be subclassed.
 */
package com.ixvonix.lib;

import androidx.annotation.Nullable;

import java.io.IOException;

public final class MessageIOException extends IOException {
    public MessageIOException(@Nullable String str) {
        super(str);
    }
}
