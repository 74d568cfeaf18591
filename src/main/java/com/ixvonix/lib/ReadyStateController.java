/*
 * Declares a controller that reports whether it is ready and can be shut down, plus a main-thread
 * listener for changes in readiness.
 */
package com.ixvonix.lib;

import androidx.annotation.MainThread;

public interface ReadyStateController {
    boolean isReady();

    void shutdown();

    interface ReadyListener {
        @MainThread
        void onReadyChanged(boolean isReady);
    }
}
