/*
 * Main-thread callbacks for a drawable load: the start gets a non-null drawable, while failure and
 * ready may get null.
 */
package com.ixvonix.lib;

import android.graphics.drawable.Drawable;

import androidx.annotation.MainThread;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DrawableCallback {
    @MainThread
    void onLoadStarted(@NotNull Drawable drawable);

    @MainThread
    void onLoadFailed(@Nullable Drawable drawable);

    @MainThread
    void onResourceReady(@Nullable Drawable drawable);
}
