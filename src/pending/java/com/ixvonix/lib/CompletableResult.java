/*
 * Result that can be finished normally or with a throwable.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public interface CompletableResult extends f02 {

    boolean complete();

    boolean completeExceptionally(@NotNull final Throwable t);
}
