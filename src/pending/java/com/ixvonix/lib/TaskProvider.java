/*
 * Coroutine scope that also exposes a ByteWriteChannel through getTask.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import kotlinx.coroutines.CoroutineScope;

public interface TaskProvider extends CoroutineScope {
    @NotNull public abstract ByteWriteChannel getTask();
}
