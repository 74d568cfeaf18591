package com.ixvonix.lib;

import android.app.Activity;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;

/**
 * A screen whose pop-ups ViewStackManager queues. The screen is held weakly, so the queue never
 * keeps it alive.
 */
public final class PopViewsContainer {
    /** Pop-ups shown and not yet closed, over all screens. */
    public static int pendingCount;

    @NotNull
    public final WeakReference<Activity> activityRef;

    public PopViewsContainer(@NotNull Activity activity) {
        // get() returns null once the screen is collected, so users of the reference must check
        // for it.
        this.activityRef = new WeakReference<>(activity);
    }
}
