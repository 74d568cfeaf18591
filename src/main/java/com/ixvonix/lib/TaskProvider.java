package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

/**
 * A coroutine scope that exposes a ByteWriteChannel through getTask.
 */
public interface TaskProvider extends CoroutineScope {
    @NotNull public abstract ByteWriteChannel getTask();
}
