package com.ixvonix.lib;

/**
 * Default pair: (0, 1) in the basic-skip mode, otherwise (0, 0).
 */
public final class AdSkipBasicDefaults extends LambdaBase implements ComposeNodeFactory {
    public static final AdSkipBasicDefaults INSTANCE = new AdSkipBasicDefaults();

    /**
     * The flag is read only when the lazy value is first requested.
     */
    @Override
    public final Object invoke() {
        if (FeatureFlags.isBasicSkipMode()) {
            return new PairType(0, 1);
        }
        return new PairType(0, 0);
    }

    public AdSkipBasicDefaults() {
        super(0);
    }
}
