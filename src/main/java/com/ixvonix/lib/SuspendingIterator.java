/*
 * Iterator whose hasNext takes a coroutine Continuation and may suspend, while next returns at
 * once.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.Continuation;

public interface SuspendingIterator<E> {
    @Nullable
    Object hasNext(@NotNull Continuation continuation);

    E next();
}
