/*
 * Listens to activity lifecycle callbacks through one shared instance and passes resume and pause
 * on to a single static listener as codes 1 and 2. Created, started, stopped, destroyed and
 * save-state events are only null-checked. All state is static, so whatever code attaches the
 * listener shares it with every callback. If no listener is attached when an activity resumes,
 * that resume is not lost: it is recorded in the resumeDeferred flag.
 */
package com.ixvonix.lib;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityStateTracker implements Application.ActivityLifecycleCallbacks {
    @NotNull
    public static final ActivityStateTracker INSTANCE = new ActivityStateTracker();
    @Nullable
    public static ActivityStateListener listener;
    // Set when an activity resumes before a listener is attached
    public static boolean resumeDeferred;

    @Override
    public final void onActivityCreated(@NotNull Activity activity, @Nullable Bundle bundle) {
        // checkNotNullParameter throws if the platform passes a null activity. Each override makes
        // the same check.
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityDestroyed(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityPaused(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        ActivityStateListener activityStateListener = listener;
        // Unlike a resume, a pause with no listener attached is dropped without being recorded.
        if (activityStateListener != null) {
            activityStateListener.onStateChanged(2);
        }
    }

    @Override
    public final void onActivityResumed(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        ActivityStateListener activityStateListener = listener;
        // unit is only a marker for whether the listener was called. It stays null exactly when no
        // listener was attached.
        Unit unit = null;
        if (activityStateListener != null) {
            activityStateListener.onStateChanged(1);
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            // Nothing in this class resets the flag, so it stays true after the first unheard
            // resume until other code clears it.
            resumeDeferred = true;
        }
    }

    @Override
    public final void onActivitySaveInstanceState(@NotNull Activity activity, @NotNull Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    @Override
    public final void onActivityStarted(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityStopped(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }
}
