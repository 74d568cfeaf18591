/*
 * Runs one of three actions when invoked, chosen by kind and applied to the stored target.
 */
package com.ixvonix.lib;

import android.view.View;

import io.bidmachine.rendering.utils.UiUtils;

public final class RunnableDispatcher2 implements io.bidmachine.rendering.internal.j {

    // Selects which action runs on the target.
    public final int kind;

    public final Object target;

    public RunnableDispatcher2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onRun() {
        // The target must match its kind: the html package's a for 0, the video package's a for 1,
        // and a View for any other value, or the cast throws.
        switch (this.kind) {
            case 0:
                ((io.bidmachine.rendering.internal.adform.html.a) this.target).w();
                break;
            case 1:
                io.bidmachine.rendering.internal.adform.video.a.A((io.bidmachine.rendering.internal.adform.video.a) this.target);
                break;
            default:
                UiUtils.d((View) this.target);
                break;
        }
    }
}
