/*
 * Builds a fresh PeriodicalHintSettings on each invoke(); HintManager wraps INSTANCE in a lazy
 * holder, so the settings object is built once.
 */
package com.ixvonix.lib;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PeriodicalHintFactory extends Lambda implements Function0 {
    public static final PeriodicalHintFactory INSTANCE = new PeriodicalHintFactory();

    public PeriodicalHintFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new PeriodicalHintSettings();
    }
}
