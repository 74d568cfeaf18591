/*
 * Restates Flow.collect for Java callers with nullability annotations. Seen from Java, this
 * suspend function takes a Continuation and returns Object, which may be the coroutine-suspended
 * marker rather than a result.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public interface ObservableFlow<T> extends Flow<T> {
    @Override
    @Nullable
    Object collect(@NotNull FlowCollector<? super T> flowCollector, @NotNull Continuation<?> continuation);
}
