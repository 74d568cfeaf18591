/*
 * IllegalStateException whose message must be non-null; the check runs after the superclass
 * constructor.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class InvalidStateException2 extends IllegalStateException {

    public InvalidStateException2(@NotNull String message) {
        super(message);
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
