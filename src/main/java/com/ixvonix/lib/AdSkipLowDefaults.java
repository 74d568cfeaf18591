package com.ixvonix.lib;

/**
 * Default pair: (0, 2) in the reduced-skip mode, otherwise (2, 1).
 */
public final class AdSkipLowDefaults extends LambdaBase implements ComposeNodeFactory {
    public static final AdSkipLowDefaults INSTANCE = new AdSkipLowDefaults();

    @Override
    public final Object invoke() {
        if (FeatureFlags.isReducedSkipMode()) {
            return new PairType(0, 2);
        }
        return new PairType(2, 1);
    }

    public AdSkipLowDefaults() {
        super(0);
    }
}
