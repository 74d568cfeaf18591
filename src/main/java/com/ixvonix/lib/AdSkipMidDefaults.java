package com.ixvonix.lib;

/**
 * Default pair: (2, 1) in the reduced-skip mode, otherwise (1, 1).
 */
public final class AdSkipMidDefaults extends LambdaBase implements ComposeNodeFactory {
    public static final AdSkipMidDefaults INSTANCE = new AdSkipMidDefaults();

    @Override
    public final Object invoke() {
        if (FeatureFlags.isReducedSkipMode()) {
            return new PairType(2, 1);
        }
        return new PairType(1, 1);
    }

    public AdSkipMidDefaults() {
        super(0);
    }
}
