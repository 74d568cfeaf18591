package com.ixvonix.lib;

public final class EmptyDataProvider extends FunctionBase implements ComposeNodeFactory {
    /**
     * Shared instance; every invoke returns the same EmptyData.INSTANCE.
     */
    public static final EmptyDataProvider instance = new EmptyDataProvider();

    public EmptyDataProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return EmptyData.INSTANCE;
    }
}
