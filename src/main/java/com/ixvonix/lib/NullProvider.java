package com.ixvonix.lib;

public final class NullProvider extends LambdaBase implements ComposeNodeFactory {
    /**
     * Factory that always yields null.
     */
    public static final NullProvider INSTANCE = new NullProvider();

    public NullProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return null;
    }
}
