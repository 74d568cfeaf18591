package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

/**
 * Continuation contract: it exposes a context object and accepts a result to resume with.
 */
public interface Continuation2<T> {

    @NotNull
    CancellationCause getContext();

    void resumeWith(@NotNull Object result);
}
