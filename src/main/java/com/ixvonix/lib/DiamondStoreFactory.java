/*
 * Supplies a new DiamondStore each time invoke is called. DiamondCounter hands the shared INSTANCE
 * to a Lazy, so one store is made on first access.
 */
package com.ixvonix.lib;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DiamondStoreFactory extends Lambda implements Function0 {
    public static final DiamondStoreFactory INSTANCE = new DiamondStoreFactory();

    public DiamondStoreFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new DiamondStore();
    }
}
