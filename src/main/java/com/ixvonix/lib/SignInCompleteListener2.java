/*
 * Handles the end of a credential sign-in task. On success it logs the result and asks LoginHelper
 * to refresh the user through a RefreshUserCallback that wraps the caller's SignInCallback. On
 * failure it logs the task's exception and calls onLogInFailed straight away.
 */
package com.ixvonix.lib;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import kotlin.jvm.internal.Intrinsics;

public final class SignInCompleteListener2 implements OnCompleteListener {
    public final Activity activity;
    public final LoginHelper.SignInCallback listener;

    public SignInCompleteListener2(FragmentActivity activity, LoginHelper.SignInCallback signInCallback) {
        this.activity = activity;
        this.listener = signInCallback;
    }

    @Override
    public final void onComplete(Task task) {
        Activity activity = this.activity;
        LoginHelper.SignInCallback signInCallback = this.listener;
        // These checks throw if the activity or callback captured at construction is null, before
        // the task is even looked at.
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(signInCallback, "$listener");
        Intrinsics.checkNotNullParameter(task, "task");
        if (task.isSuccessful()) {
            AppLog.debug(LoginHelper.TAG, "signInWithCredential:success");
            LoginHelper.INSTANCE.getClass();
            LoginHelper.refreshUser(activity, new RefreshUserCallback(signInCallback));
            // Returning here keeps a successful task from also reaching the failure path.
            return;
        }
        AppLog.warning(LoginHelper.TAG, "signInWithCredential:failure", task.getException());
        signInCallback.onLogInFailed();
    }
}
