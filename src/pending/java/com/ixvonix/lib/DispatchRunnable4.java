/*
 * Runnable that delays one call taking an int on a stored target, chosen by mode. Modes 0 and 1
 * call static helpers of InMobi media classes, and any other mode calls a VideoPlayerView helper.
 * The target is kept as Object and cast only in run, so a target that doesn't fit its mode throws
 * ClassCastException when the runnable runs.
 */
package com.ixvonix.lib;

import com.inmobi.media.q5;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;

public final class DispatchRunnable4 implements Runnable {
    public final int mode;
    public final int value;
    public final Object target;

    public DispatchRunnable4(Object target, int value, int mode) {
        this.mode = mode;
        this.target = target;
        this.value = value;
    }

    /**
     * The two-argument constructor always sets mode 1.
     */
    public DispatchRunnable4(int value, com.inmobi.media.k1 target) {
        this.mode = 1;
        this.value = value;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                q5.a((q5) target, value);
                return;
            case 1:
                int i = value;
                com.inmobi.media.u.b(i, (com.inmobi.media.k1) target);
                return;
            default:
                int i2 = value;
                VideoPlayerView.h((VideoPlayerView) target, i2);
                return;
        }
    }
}
