package com.ixvonix.lib;

/**
 * Builds the counter store for ServiceLocator.counterLazy with a default configuration.
 */
public final class CounterStoreFactory extends FunctionBase implements ComposeNodeFactory {
    public static final CounterStoreFactory INSTANCE = new CounterStoreFactory();
    
    @Override
    public final Object invoke() {
        return new CounterStore(StoreConfig.create(null));
    }
    
    public CounterStoreFactory() {
        super(0);
    }
}
