package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Supplies a producer result for a client; configure adjusts the request before it is sent.
 */
public interface ProducerSource {
   @Nullable
   Object produce(@NotNull ProducerClient client, @NotNull Callback4<? super RequestSpec, Unit> configure, @NotNull Continuation2<? super LazySerializer<String>> continuation);
}
