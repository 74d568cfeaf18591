/*
 * Header values stored as names mapped to lists of strings; toString prints "Headers " followed by
 * the entries.
 */
package com.ixvonix.lib;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class RequestHeaders extends StringValuesImpl implements Headers {
    public RequestHeaders(@NotNull Map<String, ? extends List<String>> map) {
        super(map);
        // The null check comes after super(map) because Java requires the super call first.
        Intrinsics.checkNotNullParameter(map, "values");
    }

    @Override
    @NotNull
    public final String toString() {
        return "Headers " + entries();
    }
}
