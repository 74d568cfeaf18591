/*
 * TimeoutTask whose onTimeout does nothing, so reaching the timeout adds no action of its own
 * beyond what TimeoutTask does.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.Nullable;

public final class EmptyTimeoutTask extends TimeoutTask {
    /**
     * parent is marked nullable and is passed on as given.
     */
    public EmptyTimeoutTask(long timeMillis, @Nullable TaskParent parent) {
        super(timeMillis, parent);
    }

    @Override
    public final void onTimeout() {
    }
}
