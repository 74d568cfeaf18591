package com.ixvonix.lib;

import com.moloco.sdk.publisher.MediationInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MediationInfoFetcher {
    @Nullable
    Object fetchMediationInfo(@NotNull String adUnitId, @Nullable MediationInfo mediationInfo, @NotNull Continuation2<? super InitResult<MediationPayload, String>> continuation);
}
