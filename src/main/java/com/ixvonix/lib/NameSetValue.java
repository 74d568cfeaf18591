/*
 * AutoValue type wrapping a single non-null set of names.
 */
package com.ixvonix.lib;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

import java.util.Set;

@AutoValue
public abstract class NameSetValue {
    @NonNull
    public abstract Set<String> getNames();
}
