package com.ixvonix.lib;

/**
 * Lazy supplier for HintManager.hintStateHolder; each call makes a new HintState.
 */
public final class HintStateFactory extends FunctionBase implements ComposeNodeFactory {
    public static final HintStateFactory INSTANCE = new HintStateFactory();

    public HintStateFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new HintState();
    }
}
