/*
 * AutoValue value type that wraps a single Integer which may be null.
 */
package com.ixvonix.lib;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class NullableIntValue {

    @Nullable
    public abstract Integer getValue();
}
