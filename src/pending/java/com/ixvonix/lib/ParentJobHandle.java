/*
 * Job node linking a child to a parent node. When the node is cancelled, it passes job() to the
 * parent's parentCancelled. childCancelled and getParent both answer through the job returned by
 * job().
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlinx.coroutines.Job;

public final class ParentJobHandle extends BaseJobNode implements ChildHandle {
    @NotNull
    public final JobParentNode parentJob;

    public ParentJobHandle(@NotNull JobParent jobParent) {
        this.parentJob = jobParent;
    }

    @Override
    public final boolean childCancelled(@NotNull Throwable th) {
        return job().childCancelled(th);
    }

    @Override
    @NotNull
    public final Job getParent() {
        return job();
    }

    @Override
    public final Object invoke(Object obj) {
        // As a completion callback, the argument is cast to Throwable, and a null argument is
        // handled like any other cancellation.
        onCancelled((Throwable) obj);
        return Unit.INSTANCE;
    }

    @Override
    public final void onCancelled(@Nullable Throwable th) {
        this.parentJob.parentCancelled(job());
    }
}
