/*
 * Zero-argument initializer returning a new CounterStore from StoreConfig.create(null), used
 * through INSTANCE by ServiceLocator's counterLazy.
 */
package com.ixvonix.lib;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CounterStoreFactory extends Lambda implements Function0 {
    public static final CounterStoreFactory INSTANCE = new CounterStoreFactory();
    
    @Override
    public final Object invoke() {
        return new CounterStore(StoreConfig.create(null));
    }
    
    public CounterStoreFactory() {
        super(0);
    }
}
