/*
 * Suspending ad loader: it takes a non-null string and optional mediation info, and delivers a
 * LoadResult typed over AdResponse and AdLoadError through the continuation.
 */
package com.ixvonix.lib;

import com.moloco.sdk.publisher.MediationInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.Continuation;

public interface MediatedAdLoader {
    @Nullable
    Object loadAd(@NotNull String str, @Nullable MediationInfo mediationInfo, @NotNull Continuation<? super LoadResult<AdResponse, AdLoadError>> continuation);
}
