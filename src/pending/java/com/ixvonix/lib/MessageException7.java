/*
 * SdkException subclass whose message must be non-null; the check runs after the superclass
 * constructor has received it.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public class MessageException7 extends SdkException {
    public MessageException7(@NotNull String message) {
        super(message);
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
