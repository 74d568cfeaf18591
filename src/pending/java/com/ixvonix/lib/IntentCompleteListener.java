/*
 * When the Task completes, whether it succeeded, failed or was cancelled, passes the stored intent
 * to the processor's finish; the task itself is never inspected.
 */
package com.ixvonix.lib;

import android.content.Intent;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class IntentCompleteListener implements OnCompleteListener {
    public final IntentProcessor callback;
    public final Intent intent;

    public IntentCompleteListener(IntentProcessor processor, Intent intent) {
        this.callback = processor;
        this.intent = intent;
    }

    @Override
    public final void onComplete(Task task) {
        IntentProcessor processor = this.callback;
        Intent intent = this.intent;
        processor.finish(intent);
    }
}
