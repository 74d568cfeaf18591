/*
 * No-argument Kotlin lambda used as a lazy initializer: each invoke first fills periodical hints
 * through HintManager, then returns the hint-count LiveData held by the shared hint state.
 */
package com.ixvonix.lib;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HintCountInitializer extends Lambda implements
        Function0 {

    public static final HintCountInitializer INSTANCE = new HintCountInitializer();

    public HintCountInitializer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        HintManager.instance.getClass();
        HintManager.fillPeriodicalHints();
        return ((HintState) HintManager.hintStateHolder.getValue()).hintCountLiveData;
    }
}
