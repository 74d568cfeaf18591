/*
 * Runnable that carries its ad-loading arguments and, when run, passes them to one of two static
 * Y1 methods chosen by kind.
 */
package com.ixvonix.lib;

import com.inmobi.media.B4;
import com.inmobi.media.D1;
import com.inmobi.media.Y1;

public final class AdLoadRunnable implements Runnable {
    public final B4 ad;
    public final boolean forceReload;
    public final String adUnitId;
    public final D1 callback;
    public final int kind;

    @Override
    public final void run() {
        // Kind 0 calls Y1.b; every other value, including negatives, calls Y1.a with the same four
        // arguments.
        switch (kind) {
            case 0: {
                Y1.b(ad, adUnitId, forceReload,
                        callback);
                return;
            }
            default: {
                Y1.a(ad, adUnitId, forceReload,
                callback);
            }
        }
    }

    public AdLoadRunnable(B4 b4, String str, boolean z, D1 d1, int i) {
        this.kind = i;
        ad = b4;
        adUnitId = str;
        forceReload = z;
        callback = d1;
    }
}
