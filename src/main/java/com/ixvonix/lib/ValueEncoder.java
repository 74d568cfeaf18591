/*
 * Contract for writing a value into a context, which may throw IOException.
 */
package com.ixvonix.lib;

import androidx.annotation.NonNull;

import java.io.IOException;

public interface ValueEncoder<TValue, TContext> {
    void encode(@NonNull TValue tvalue, @NonNull TContext tcontext) throws IOException;
}
