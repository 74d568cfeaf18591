/*
 * Zero-argument initializer returning an FsStoreImpl built on StoreConfig.create(null);
 * ServiceLocator.getFsStore casts the result to FsStore.
 */
package com.ixvonix.lib;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FsStoreFactory extends Lambda implements Function0 {
    public static final FsStoreFactory INSTANCE = new FsStoreFactory();
    
    @Override
    public final Object invoke() {
        return new FsStoreImpl(StoreConfig.create(null));
    }

    public FsStoreFactory() {
        super(0);
    }
}
