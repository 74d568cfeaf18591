/*
 * Runnable that passes its stored list to a Callback5 when run. The branch for mode zero and the
 * branch for any other mode take identical steps.
 */
package com.ixvonix.lib;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadsCallbackRunnable implements Runnable {
    public final int mode;
    public final Callback5 callback;
    public final List downloads;

    public DownloadsCallbackRunnable(Callback5 callback, List list, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.downloads = list;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                Callback5 callback = this.callback;
                final List list1 = this.downloads;

                // A null list throws here before the callback is reached, whereas a null callback
                // only makes run return without doing anything.
                Intrinsics.checkNotNullParameter(list1, "$downloads");
                if (callback != null) {
                    callback.call(list1);
                }
                return;

            default:
                Callback5 callback2 = this.callback;
                final List list2 = this.downloads;

                Intrinsics.checkNotNullParameter(list2, "$downloads");
                if (callback2 != null) {
                    callback2.call(list2);
                }
                return;
        }
    }
}
