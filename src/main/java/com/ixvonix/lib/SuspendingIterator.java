package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SuspendingIterator<E> {
    /**
     * The result may arrive through the continuation. Call next only after hasNext reports true.
     */
    @Nullable
    Object hasNext(@NotNull CoroutineContinuation continuation);

    E next();
}
