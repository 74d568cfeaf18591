/*
 * Zero-argument initializer returning a DeviceInfoServiceImpl built on StoreConfig.create(null);
 * ServiceLocator.getDataStore casts the result to DeviceInfoService.
 */
package com.ixvonix.lib;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DataStoreFactory extends Lambda implements Function0 {
    public static final DataStoreFactory INSTANCE = new DataStoreFactory();
    
    @Override
    public final Object invoke() {
        return new DeviceInfoServiceImpl(StoreConfig.create(null));
    }
    
    public DataStoreFactory() {
        super(0);
    }
}
