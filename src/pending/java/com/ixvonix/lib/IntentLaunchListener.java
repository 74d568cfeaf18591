/*
 * Completion listener for a Tasks API task that passes the stored Intent to
 * IntentDispatcher.dispatch once the task completes. The task's result is not read, so success,
 * failure and cancellation all dispatch.
 */
package com.ixvonix.lib;

import android.content.Intent;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class IntentLaunchListener implements OnCompleteListener {
    public final Intent intent;

    public IntentLaunchListener(Intent intent) {
        this.intent = intent;
    }

    @Override
    public final void onComplete(Task task) {
        IntentDispatcher.dispatch(this.intent);
    }
}
