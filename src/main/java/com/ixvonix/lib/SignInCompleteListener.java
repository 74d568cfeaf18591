package com.ixvonix.lib;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import org.jetbrains.annotations.NotNull;

/**
 * Completion of a user refresh: a successful refresh hands on to the callback; a failed one is
 * logged and the callback is not invoked.
 */
public final class SignInCompleteListener implements OnCompleteListener {
    public final Context context;
    public final LoginHelper.SimpleCallback callback;

    public SignInCompleteListener(@NotNull Context context, @NotNull LoginHelper.SimpleCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void onComplete(@NotNull Task task) {
        if (task.isSuccessful()) {
            // Only success reaches the callback; on failure the caller gets no call at all.
            callback.onComplete();
            return;
        }
        // getException is null for a cancelled task, and the warning is then logged without a
        // cause.
        AppLog.warning(LoginHelper.TAG, "refreshUser failed", task.getException());
    }
}
