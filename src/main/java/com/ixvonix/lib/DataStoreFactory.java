package com.ixvonix.lib;

/**
 * Builds the device info service for ServiceLocator.dataLazy with a default configuration.
 */
public final class DataStoreFactory extends FunctionBase implements ComposeNodeFactory {
    public static final DataStoreFactory INSTANCE = new DataStoreFactory();
    
    @Override
    public final Object invoke() {
        return new DeviceInfoServiceImpl(StoreConfig.create(null));
    }
    
    public DataStoreFactory() {
        super(0);
    }
}
