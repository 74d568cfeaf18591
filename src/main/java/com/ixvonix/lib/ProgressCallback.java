/*
 * Generic callback that reports numeric progress updates and a non-null final result.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public interface ProgressCallback<T> {
    void onProgress(long progress);

    void onResult(@NotNull T result);
}
