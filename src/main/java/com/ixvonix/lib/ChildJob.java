/*
 * Declares a disposable handle that is given a child's cancellation cause, returns a boolean for
 * it, and exposes an optional parent Job.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;

public interface ChildJob extends DisposableHandle {

    public boolean childCancelled(@NotNull Throwable child);

    @Nullable
    public Job getParent();
}
