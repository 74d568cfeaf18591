package com.ixvonix.lib;

/**
 * Builds the extra store for ServiceLocator.storeLazy with a default configuration.
 */
public final class ExtraStoreFactory extends FunctionBase implements ComposeNodeFactory {
    public static final ExtraStoreFactory INSTANCE = new ExtraStoreFactory();
    
    @Override
    public final Object invoke() {
        return new ExtraStore(StoreConfig.create(null));
    }
    
    public ExtraStoreFactory() {
        super(0);
    }
}
