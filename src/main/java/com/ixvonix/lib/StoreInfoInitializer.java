package com.ixvonix.lib;

public final class StoreInfoInitializer extends FunctionBase implements ComposeNodeFactory {
    public static final StoreInfoInitializer INSTANCE = new StoreInfoInitializer();

    public StoreInfoInitializer() {
        super(0);
    }

    /**
     * Reads storeInfo from the shared holder; the getClass call only touches INSTANCE.
     */
    @Override
    public final Object invoke() {
        CloudSyncManager.INSTANCE.getClass();
        return ((StoreInfoHolder) CloudSyncManager.storeInfoHolderLazy.getValue()).storeInfo;
    }
}
