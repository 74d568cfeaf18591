/*
 * Restarts a layout coroutine on the host whenever the watched view's layout changes. Any job
 * still stored on the host is cancelled, and a new LayoutChangeTask is launched in the host's
 * scope with the new left, top, right and bottom bounds, replacing the stored job.
 */
package com.ixvonix.lib;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class LayoutChangeListener2 implements android.view.View.OnLayoutChangeListener {
    public final LayoutChangeHost host;

    public LayoutChangeListener2(LayoutChangeHost host) {
        this.host = host;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        LayoutChangeHost layoutChangeHost = this.host;
        Intrinsics.checkNotNullParameter(layoutChangeHost, "this$0");
        Job job = layoutChangeHost.layoutJob;
        if (job != null) {
            // Cancelling first means a job started for earlier bounds does not keep running next
            // to the new one.
            job.cancel(null);
        }
        // Restart the layout work with the new bounds.
        layoutChangeHost.layoutJob = BuildersKt.launch(layoutChangeHost.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LayoutChangeTask(layoutChangeHost, left, top, right, bottom, null));
    }
}
