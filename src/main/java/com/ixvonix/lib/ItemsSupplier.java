/*
 * Zero-argument function, shared as a single instance, that the badge view model's lazy items call
 * once to obtain PaintingTaskHelper.observeBadgeInfos().
 */
package com.ixvonix.lib;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ItemsSupplier extends Lambda implements Function0 {
    public static final ItemsSupplier INSTANCE = new ItemsSupplier();

    @Override
    public final Object invoke() {
        PaintingTaskHelper instance = PaintingTaskHelper.INSTANCE;
        return PaintingTaskHelper.observeBadgeInfos();
    }

    public ItemsSupplier() {
        super(0);
    }
}
