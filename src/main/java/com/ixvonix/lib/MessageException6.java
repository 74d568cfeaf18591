/*
 * Throwable carrying a required message; a null message fails the Kotlin parameter check.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class MessageException6 extends Throwable {
    public MessageException6(@NotNull String message) {
        super(message);
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
