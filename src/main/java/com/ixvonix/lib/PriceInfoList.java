package com.ixvonix.lib;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The price list stored as JSON under prefIabInAppPriceInfo or prefIabSubsPriceInfo.
 */
public final class PriceInfoList {
    @NotNull
    private List<PriceInfo> list;

    /** A null list starts empty. */
    public PriceInfoList(@Nullable List<PriceInfo> list) {
        this.list = list != null ? list : new ArrayList<>();
    }

    /**
     * Never null; this is the held list itself, so a caller's changes change this object.
     */
    @NotNull
    public List<PriceInfo> getList() {
        return list;
    }
}
