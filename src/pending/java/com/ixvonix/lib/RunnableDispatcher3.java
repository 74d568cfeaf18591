/*
 * Runs one of three actions chosen by kind on a stored target. Kinds 0 and 1 pass the target to
 * the static x and g methods of the video a class; any other kind passes it as a View to
 * UiUtils.c. The target must match the cast for its kind.
 */
package com.ixvonix.lib;

import android.view.View;

import io.bidmachine.rendering.utils.UiUtils;

public final class RunnableDispatcher3 implements io.bidmachine.rendering.internal.j {
    // selects which action onRun() performs on the target
    public final int kind;
    public final Object target;

    public RunnableDispatcher3(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onRun() {
        switch (this.kind) {
            case 0:
                io.bidmachine.rendering.internal.adform.video.a.x((io.bidmachine.rendering.internal.adform.video.a) this.target);
                return;
            case 1:
                io.bidmachine.rendering.internal.adform.video.a.g((io.bidmachine.rendering.internal.adform.video.a) this.target);
                return;
            default:
                UiUtils.c((View) this.target);
                return;
        }
    }
}
