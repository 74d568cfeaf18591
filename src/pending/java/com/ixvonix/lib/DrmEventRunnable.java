/*
 * Defers one of two calls on manager, passing the event's a and b fields: type 0 calls h, and
 * every other type calls p.
 */
package com.ixvonix.lib;

public final class DrmEventRunnable implements Runnable {
    public final int type;
    public final com.google.android.exoplayer2.drm.e.a event;
    public final com.google.android.exoplayer2.drm.e manager;

    public DrmEventRunnable(com.google.android.exoplayer2.drm.e.a event, com.google.android.exoplayer2.drm.e manager, int type) {
        this.type = type;
        this.event = event;
        this.manager = manager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The fields are read when run() executes, not at construction.
        switch (this.type) {
            case 0: {
                com.google.android.exoplayer2.drm.e.a event = this.event;
                this.manager.h(event.a, event.b);
                return;
            }
            default: {
                com.google.android.exoplayer2.drm.e.a event = this.event;
                this.manager.p(event.a, event.b);
                return;
            }
        }
    }
}
