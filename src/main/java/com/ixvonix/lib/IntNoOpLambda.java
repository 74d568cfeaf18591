package com.ixvonix.lib;

/**
 * A shared one-argument function that unboxes its argument and discards it. A non-Number throws
 * ClassCastException, and null throws NullPointerException.
 */
public final class IntNoOpLambda extends FunctionBase implements Callback4 {
    public static final IntNoOpLambda INSTANCE = new IntNoOpLambda();

    public IntNoOpLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ((Number) obj).intValue();
        return Unit.INSTANCE;
    }
}
