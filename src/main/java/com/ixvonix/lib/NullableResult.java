/*
 * Declares an AutoValue value type holding one nullable result.
 */
package com.ixvonix.lib;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class NullableResult {
    @Nullable
    public abstract NullableIntValue getValue();
}
