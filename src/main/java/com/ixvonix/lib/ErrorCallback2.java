/*
 * Callback with a single method that receives a non-null Throwable.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public interface ErrorCallback2 {
    void onError(@NotNull Throwable throwable);
}
