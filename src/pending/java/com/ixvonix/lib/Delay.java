/*
 * Describes a delay scheduler: one method runs a block after a timeout and returns a handle for
 * disposing of it, and the other resumes a subscriber after a delay.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.DisposableHandle;

public interface Delay {
    @NotNull DisposableHandle invokeOnTimeout(long timeMillis, @NotNull Runnable block, @NotNull CoroutineContext cause);

    void scheduleResumeAfterDelay(long timeMillis, @NotNull Subscriber continuation);

    final class DelayHelper {
        @NotNull
        public static DisposableHandle invokeOnTimeoutDefault(long timeMillis, @NotNull Runnable block, @NotNull CoroutineContext cause) {
            // Delegates to the shared DefaultDelay instance.
            return DefaultDelay.instance.invokeOnTimeout(timeMillis, block, cause);
        }
    }
}
