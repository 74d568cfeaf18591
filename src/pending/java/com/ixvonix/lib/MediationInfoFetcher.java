/*
 * Declares a Kotlin-style suspending call that fetches mediation data for an ad unit.
 */
package com.ixvonix.lib;

import com.moloco.sdk.publisher.MediationInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.Continuation;

/**
 * The result comes through the Continuation, or the returned Object.
 */
public interface MediationInfoFetcher {
    @Nullable
    Object fetchMediationInfo(@NotNull String adUnitId, @Nullable MediationInfo mediationInfo, @NotNull Continuation<? super InitResult<MediationPayload, String>> continuation);
}
