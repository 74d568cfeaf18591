package com.ixvonix.lib;

import androidx.annotation.Nullable;

/**
 * What PaintingLoader read from a package: a code (-1 read, 1 nothing there, 2 failed), the
 * failure message and the data read (a bitmap or a text).
 */
public final class PaintingLoadResult<T> {
    /**
     * Success is -1, not 0, so a zero code matches none of the three states; test for -1 rather
     * than for zero.
     */
    public final int code;
    @Nullable
    public final String message;
    @Nullable
    public final T data;

    /**
     * [defaultsMask] names the fields the caller left at their defaults; every field is given
     * here, so it is not used.
     */
    public PaintingLoadResult(int code, @Nullable String message, @Nullable T data, int defaultsMask) {
        this.code = code;
        this.message = message;
        this.data = data;
    }
}
