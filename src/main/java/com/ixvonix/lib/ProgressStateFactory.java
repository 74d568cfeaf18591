package com.ixvonix.lib;

/**
 * Creates the ProgressState for Analytics.progressStateLazy.
 */
public final class ProgressStateFactory extends FunctionBase implements ComposeNodeFactory {
    @Override
    public final Object invoke() {
        return new ProgressState();
    }
    public static final ProgressStateFactory INSTANCE = new ProgressStateFactory();
    public ProgressStateFactory() {
        super(0);
    }
}
