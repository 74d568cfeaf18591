package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public interface AdapterExtensions {
    @NotNull
    static LoadMoreConfig create(@NotNull BaseAdapter baseQuickAdapter) {
        Intrinsics.f(baseQuickAdapter, "baseQuickAdapter");
        return new LoadMoreConfig(baseQuickAdapter);
    }
}
