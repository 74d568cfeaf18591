/*
 * HandlerThread that builds its Handler on the first getHandler call, bound to this thread's
 * Looper; the lock on the instance makes concurrent first calls share one Handler.
 */
package com.ixvonix.lib;

import android.os.Handler;
import android.os.HandlerThread;

public final class LazyHandlerThread extends HandlerThread {
    public Handler handler;

    public LazyHandlerThread(String name) {
        super(name);
    }

    public final Handler getHandler() {
         synchronized(this) {
             if (this.handler == null) {
                 this.handler = new Handler(this.getLooper());
             }
         }
        return this.handler;
    }
}
