/*
 * Debounces list updates before running a task list action. Each new list cancels the runnable
 * still waiting on the handler and posts a fresh IndexedRunnable 2000 ms later. As a result, only
 * the last list in a burst is handled. For example, lists arriving at 0 ms and 1500 ms leave a
 * single run at 3500 ms with the second list.
 */
package com.norsalix.art.activity;

import android.os.Bundle;
import android.os.Handler;

import com.ixvonix.lib.IndexedRunnable;
import kotlin.jvm.internal.Ref;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DelayedPaintingTaskRunAction extends Lambda implements Function1 {
    /**
     * A holder shared with the creator of this lambda. It keeps the one posted runnable so the
     * next call can cancel it.
     */
    public final Ref.ObjectRef<Runnable> pendingRunnable;
    public final Handler handler;
    public final Bundle bundle;
    public final PaintingTaskListActivity activity;
    public final String key;

    public DelayedPaintingTaskRunAction(Ref.ObjectRef<Runnable> ref, Handler handler, Bundle bundle, PaintingTaskListActivity paintingTaskListActivity, String str) {
        super(1);
        this.pendingRunnable = ref;
        this.handler = handler;
        this.bundle = bundle;
        this.activity = paintingTaskListActivity;
        this.key = str;
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        // replace any pending run so only the latest list is handled after the delay
        Runnable runnable = this.pendingRunnable.element;
        if (runnable != null) {
            this.handler.removeCallbacks(runnable);
        }
        // The runnable captures the bundle, the list, the activity and the key.
        IndexedRunnable task = new IndexedRunnable(this.bundle, list, this.activity, this.key, 9);
        this.pendingRunnable.element = task;
        this.handler.postDelayed(task, 2000L);
        return Unit.INSTANCE;
    }
}
