package com.ixvonix.lib;

/**
 * Builds the banner store for ServiceLocator.bannerLazy with a default configuration.
 */
public final class BannerStoreFactory extends FunctionBase implements ComposeNodeFactory {
    public static final BannerStoreFactory INSTANCE = new BannerStoreFactory();
    
    @Override
    public final Object invoke() {
        return new BannerStore(StoreConfig.create(null));
    }
    
    public BannerStoreFactory() {
        super(0);
    }
}
