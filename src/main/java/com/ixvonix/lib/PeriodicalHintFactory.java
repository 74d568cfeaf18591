package com.ixvonix.lib;

/**
 * Lazy supplier for HintManager.periodicalHintHolder; each call makes a new
 * PeriodicalHintSettings.
 */
public final class PeriodicalHintFactory extends FunctionBase implements ComposeNodeFactory {
    public static final PeriodicalHintFactory INSTANCE = new PeriodicalHintFactory();

    public PeriodicalHintFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new PeriodicalHintSettings();
    }
}
