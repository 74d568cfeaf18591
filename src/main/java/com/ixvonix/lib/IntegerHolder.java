/*
 * AutoValue type wrapping one nullable Integer; AutoValue generates the implementation.
 */
package com.ixvonix.lib;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class IntegerHolder {
    @Nullable
    public abstract Integer getValue();
}
