/*
 * Keeps one shared instance that records the app's foreground state in DebugConfig, dismisses the
 * debug overlay when going to the background, and then tells each registered listener.
 */
package com.ixvonix.lib;

import java.util.ArrayList;
import java.util.Iterator;

public final class AdConfig {
    public static final AdConfig instance = new AdConfig();
 
   public final ArrayList listeners = new ArrayList();

    public final void dispatchForegroundChange(boolean foreground) {
        DebugConfig.foreground = foreground;
        if (!foreground) {
            NativeAdManager.debugOverlayManager.dismiss();
        }
        // Holding the list's own lock while iterating keeps code that locks it from changing it
        // mid-dispatch; null entries are skipped.
        synchronized (listeners) {
            Iterator iterator = listeners.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                ForegroundListener foregroundListener = (ForegroundListener) iterator.next();
                if (foregroundListener != null) {
                    foregroundListener.onForegroundChanged(foreground);
                }
            }
        }
    }

    public interface ForegroundListener {
        void onForegroundChanged(boolean foreground);
    }


}
