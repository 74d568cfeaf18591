/*
 * Zero-argument initializer that builds a new BannerStore from StoreConfig.create(null);
 * ServiceLocator hands its INSTANCE to lazy.
 */
package com.ixvonix.lib;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BannerStoreFactory extends Lambda implements Function0 {
    public static final BannerStoreFactory INSTANCE = new BannerStoreFactory();
    
    @Override
    public final Object invoke() {
        return new BannerStore(StoreConfig.create(null));
    }
    
    public BannerStoreFactory() {
        super(0);
    }
}
