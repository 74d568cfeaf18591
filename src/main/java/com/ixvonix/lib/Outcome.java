/*
 * Records whether an operation succeeded; the description must be non-null, but only the success
 * flag is kept.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class Outcome {
    public final boolean success;

    public Outcome(boolean success, @NotNull String description) {
        Intrinsics.checkNotNullParameter(description, "description");
        this.success = success;
    }
}
