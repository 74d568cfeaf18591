/*
 * Runnable base class whose run calls performWork and sends any Exception it throws to onError. By
 * default onError fails the optional TaskCompletionSource with that exception. Subclasses supply
 * performWork and may override onError. Throwables that are not Exceptions are not caught.
 */
package com.ixvonix.lib;

import androidx.annotation.Nullable;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class Task2 implements Runnable {

    @Nullable
    private final TaskCompletionSource completionSource;

    public Task2() {
        completionSource = null;
    }

    public Task2(@Nullable TaskCompletionSource completionSource) {
        this.completionSource = completionSource;
    }

    public void onError(Exception e) {
        TaskCompletionSource completionSource = this.completionSource;
        if (completionSource != null) {
            // trySetException returns false rather than throwing when the source has already
            // completed, so a late error cannot replace an earlier result.
            completionSource.trySetException(e);
        }
    }

    public abstract void performWork();

    @Nullable
    public final TaskCompletionSource getCompletionSource() {
        return completionSource;
    }

    @Override
    public final void run() {
        try {
            performWork();
        } catch (Exception e) {
            onError(e);
        }
    }
}
