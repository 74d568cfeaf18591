/*
 * Suspending ad operations: requestBid asks for a bid for a placement, and loadAd loads a payload
 * within a timeout. Each one reports a LoadResult holding either an AdPayload or an AdError.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.Continuation;

public interface RewardRepository {
    @Nullable
    Object requestBid(@NotNull String bidToken, @NotNull String placementId, boolean isPreBid, @NotNull Continuation<? super LoadResult<AdPayload, AdError>> continuation);

    @Nullable
    Object loadAd(@NotNull AdPayload ad, long timeout, @NotNull Continuation<? super LoadResult<AdPayload, AdError>> data);
}
