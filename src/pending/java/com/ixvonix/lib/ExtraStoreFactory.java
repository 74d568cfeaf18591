/*
 * Zero-argument initializer returning a new ExtraStore from StoreConfig.create(null); its INSTANCE
 * backs ServiceLocator's storeLazy field.
 */
package com.ixvonix.lib;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ExtraStoreFactory extends Lambda implements Function0 {
    public static final ExtraStoreFactory INSTANCE = new ExtraStoreFactory();
    
    @Override
    public final Object invoke() {
        return new ExtraStore(StoreConfig.create(null));
    }
    
    public ExtraStoreFactory() {
        super(0);
    }
}
