/*
 * Runnable that delivers a pending request to its target when run; mode 0 and every other mode
 * lead to the same deliverTo call.
 */
package com.ixvonix.lib;

public final class DeferredActionRunnable2 implements Runnable {
    public final PendingRequest request;

    public final RequestTarget target;

    public final int mode;

    /**
     * Only the default target type is accepted here, though the field holds any RequestTarget.
     */
    public DeferredActionRunnable2(PendingRequest request, DefaultRequestTarget target, int mode) {
        this.mode = mode;
        this.request = request;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.request.deliverTo(this.target);
                break;
            default:
                this.request.deliverTo(this.target);
        }
    }
}
