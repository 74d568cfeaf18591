/*
 * A Kotlin suspend-style contract in Java form: from a client and a block that configures a
 * RequestSpec, it produces a LazySerializer of String, either returned directly or delivered
 * through the continuation.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public interface ProducerSource {
   @Nullable
   Object produce(@NotNull ProducerClient client, @NotNull Function1<? super RequestSpec, Unit> configure, @NotNull Continuation<? super LazySerializer<String>> continuation);
}
