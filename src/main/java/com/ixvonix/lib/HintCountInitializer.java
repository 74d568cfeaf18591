package com.ixvonix.lib;

public final class HintCountInitializer extends FunctionBase implements
        ComposeNodeFactory {

    public static final HintCountInitializer INSTANCE = new HintCountInitializer();

    public HintCountInitializer() {
        super(0);
    }

    /**
     * Fills periodical hints first, then returns the hint state's store as the lazy value.
     */
    @Override
    public final Object invoke() {
        HintManager.instance.getClass();
        HintManager.fillPeriodicalHints();
        return ((HintState) HintManager.hintStateHolder.getValue()).store;
    }
}
