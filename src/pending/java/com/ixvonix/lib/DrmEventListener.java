/*
 * Relays MediaDrm events to a Handler by posting a message whose what is the event code and whose
 * obj is the session id. The Handler is field y of the outer instance of the stored listener. The
 * extra and data arguments are not forwarded.
 */
package com.ixvonix.lib;

import android.media.MediaDrm;
import android.os.Handler;

public final class DrmEventListener implements MediaDrm.OnEventListener {
    public final com.google.android.exoplayer2.drm.j drmSession;
    public final com.google.android.exoplayer2.drm.i.b eventListener;

    public DrmEventListener(com.google.android.exoplayer2.drm.j drmSession,
            com.google.android.exoplayer2.drm.b.b_2 eventListener) {
        this.drmSession = drmSession;
        this.eventListener = eventListener;
    }

    @Override
    public final void onEvent(MediaDrm mediaDrm, byte[] sessionId, int event, int extra, byte[] data) {
        com.google.android.exoplayer2.drm.j drm = this.drmSession;
        com.google.android.exoplayer2.drm.i.b listener = this.eventListener;
        // getClass on drm and on handler serves as a null check, throwing before any message is
        // sent.
        drm.getClass();
        // The listener is cast to the b.b_2 type the constructor accepted, to reach its outer
        // instance.
        Handler handler = ((com.google.android.exoplayer2.drm.b.b_2) listener).this$0.y;
        handler.getClass();
        handler.obtainMessage(event, sessionId).sendToTarget();
    }
}
