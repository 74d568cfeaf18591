package com.ixvonix.lib;

/**
 * Zero-argument function that does nothing and returns Unit; use the shared instance.
 */
public final class NoOpAction extends FunctionBase implements ComposeNodeFactory {
    public static final NoOpAction instance = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
