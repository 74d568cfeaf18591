package com.ixvonix.lib;

/**
 * Folds over context elements: true once any element seen is an mb0.
 */
public final class ShouldSkipPredicate extends r42 implements jh1 {

    /**
     * Holds no state, so one shared instance serves every fold.
     */
    public static final ShouldSkipPredicate INSTANCE = new ShouldSkipPredicate();

    public ShouldSkipPredicate() {
        super(2);
    }

    @Override
    public final Object invoke(Object accumulated, Object element) {
        boolean shouldSkip = (Boolean) accumulated;
        tb0.b current = (tb0.b) element;
        // Once the result is true it stays true. The cast above still runs for every element.
        return (shouldSkip) || (current instanceof mb0);
    }
}
