package com.ixvonix.lib;

/**
 * Supplies the lazy value for DiamondCounter.store, making one new DiamondStore per call.
 */
public final class DiamondStoreFactory extends FunctionBase implements ComposeNodeFactory {
    public static final DiamondStoreFactory INSTANCE = new DiamondStoreFactory();

    public DiamondStoreFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new DiamondStore();
    }
}
