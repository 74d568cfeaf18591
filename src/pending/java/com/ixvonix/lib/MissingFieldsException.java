/*
 * Exception subclass that keeps a list of missing field names alongside the usual message and
 * cause.
 */
package com.ixvonix.lib;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

/* Carries the names of the required fields that were missing. */
public final class MissingFieldsException extends SdkException {

    @NotNull
    public final List<String> missingFieldNames;

    public MissingFieldsException(@NotNull List missingFields, @Nullable String message, @Nullable MissingFieldsException cause) {
        super(message, cause);
        Intrinsics.checkNotNullParameter(missingFields, "missingFields");
        // Keeps the caller's list itself rather than a copy, so later changes to that list show
        // here.
        this.missingFieldNames = missingFields;
    }
}
