/*
 * A Runnable that passes a stored target and pair to one of two static MediaSourceList.a methods,
 * chosen by type.
 */
package com.ixvonix.lib;

import android.util.Pair;

import io.bidmachine.media3.exoplayer.MediaSourceList;

public final class MediaSourceListTask implements Runnable {
    public final int type;
    public final MediaSourceList.a target;
    public final Pair pair;

    public MediaSourceListTask(MediaSourceList.a target, Pair pair, int type) {
        this.type = type;
        this.target = target;
        this.pair = pair;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            // Type 0 calls b, and every other value calls j, with the same two arguments.
            case 0:
                MediaSourceList.a.b(this.target, this.pair);
                return;
            default:
                MediaSourceList.a.j(this.target, this.pair);
                return;
        }
    }
}
