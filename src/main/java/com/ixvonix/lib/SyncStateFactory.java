package com.ixvonix.lib;

/**
 * Creates the SyncStateHolder for Analytics.syncStateLazy.
 */
public final class SyncStateFactory extends FunctionBase implements ComposeNodeFactory {
    @Override
    public final Object invoke() {
        return new SyncStateHolder();
    }
    public static final SyncStateFactory INSTANCE = new SyncStateFactory();
    public SyncStateFactory() {
        super(0);
    }
}
