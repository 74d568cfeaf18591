/*
 * AutoValue value type carrying a name plus start and end longs; AutoValue generates the concrete
 * class, and the nested Builder declares no setters.
 */
package com.ixvonix.lib;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class SegmentInfo {
    @AutoValue.Builder
    public static abstract class Builder {
    }

    @androidx.annotation.NonNull
    public abstract String name();

    @androidx.annotation.NonNull
    public abstract long start();

    @androidx.annotation.NonNull
    public abstract long end();
}
