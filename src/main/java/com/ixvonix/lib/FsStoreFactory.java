package com.ixvonix.lib;

/**
 * Builds the file store for ServiceLocator.fsLazy with a default configuration.
 */
public final class FsStoreFactory extends FunctionBase implements ComposeNodeFactory {
    public static final FsStoreFactory INSTANCE = new FsStoreFactory();
    
    @Override
    public final Object invoke() {
        return new FsStoreImpl(StoreConfig.create(null));
    }

    public FsStoreFactory() {
        super(0);
    }
}
