/*
 * Logs each animation event under the PaintingTaskView tag, then passes the same event on to an
 * optional delegate listener.
 */
package com.ixvonix.lib;

public final class PaintingTaskAnimCallback implements TiledScaleImageView.OnAnimationEventListener {
    public final TiledScaleImageView.OnAnimationEventListener delegate;

    /**
     * delegate may be null, in which case every callback only writes its log line; the log always
     * comes before the forward.
     */
    public PaintingTaskAnimCallback(TiledScaleImageView.OnAnimationEventListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onInterruptedByUser() {
        AppLog.log("PaintingTaskView", "onInterruptedByUser");
        if (this.delegate != null) {
            this.delegate.onInterruptedByUser();
        }
    }

    @Override
    public final void onInterruptedByNewAnim() {
        AppLog.log("PaintingTaskView", "onInterruptedByNewAnim");
        if (this.delegate != null) {
            this.delegate.onInterruptedByNewAnim();
        }
    }

    @Override
    public final void onComplete() {
        AppLog.log("PaintingTaskView", "onComplete");
        if (this.delegate != null) {
            this.delegate.onComplete();
        }
    }
}
