/*
 * Initializer for AppViewModel4's store info that returns storeInfo from the holder in
 * CloudSyncManager.storeInfoHolderLazy, which is created on first access and reused afterwards.
 */
package com.ixvonix.lib;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StoreInfoInitializer extends Lambda implements Function0 {
    public static final StoreInfoInitializer INSTANCE = new StoreInfoInitializer();

    public StoreInfoInitializer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        CloudSyncManager.INSTANCE.getClass();
        return ((StoreInfoHolder) CloudSyncManager.storeInfoHolderLazy.getValue()).storeInfo;
    }
}
