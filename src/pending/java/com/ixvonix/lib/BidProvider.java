/*
 * Asynchronous bid request contract. It takes a payload and a continuation, and its Outcome
 * carries either a value of type d or a String.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BidProvider {
    @Nullable
    Object requestBid(@NotNull String payload,
            @NotNull SuspendCallback<? super Outcome<com.moloco.sdk.internal.ortb.model.d, String>> continuation);
}
