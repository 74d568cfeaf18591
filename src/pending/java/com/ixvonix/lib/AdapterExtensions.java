/*
 * Static factory that wraps a non-null adapter in a new LoadMoreConfig; passing null throws from
 * the null check.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public interface AdapterExtensions {
    @NotNull
    static LoadMoreConfig create(@NotNull BaseAdapter baseQuickAdapter) {
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "baseQuickAdapter");
        return new LoadMoreConfig(baseQuickAdapter);
    }
}
