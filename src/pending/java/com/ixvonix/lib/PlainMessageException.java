package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class PlainMessageException extends MessageExceptionBase {
    public PlainMessageException(@NotNull String message) {
        super(message);
        // The message is checked for null after being passed to the base class.
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
