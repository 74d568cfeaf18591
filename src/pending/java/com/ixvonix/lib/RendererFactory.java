/*
 * Builds the array of MediaRenderer objects from a Handler and four PlayerCore listener bridges.
 */
package com.ixvonix.lib;

import android.os.Handler;

public interface RendererFactory {
   MediaRenderer[] createRenderers(Handler handler, PlayerCore.ListenerBridge firstListener, PlayerCore.ListenerBridge secondListener, PlayerCore.ListenerBridge thirdListener, PlayerCore.ListenerBridge fourthListener);
}
