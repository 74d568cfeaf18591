package com.ixvonix.lib;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The lazy initializer of the ranking LiveData. It holds no state, so the single INSTANCE is
 * shared.
 */
public final class RankingLiveDataInitializer extends Lambda implements Function0 {
    public static final RankingLiveDataInitializer INSTANCE = new RankingLiveDataInitializer();

    public RankingLiveDataInitializer() {
        super(0);
    }

    /**
     * Returns the shared service instance's ranking LiveData, resolved when first invoked.
     */
    @Override
    public final Object invoke() {
        return ((SharedServiceImpl) SharedServiceHolder.instance.getValue()).rankingLiveData;
    }
}
