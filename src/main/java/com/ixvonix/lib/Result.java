package com.ixvonix.lib;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Abstract result that exposes an optional exception and a non-null message.
 */
public abstract class Result {

    @Nullable
    public abstract Exception getException();

    @NonNull
    public abstract String getMessage();

}
