/*
 * Relays analytics events through one shared instance to whatever listener is stored in its public
 * field. With no listener set, events are dropped and the context argument goes unused.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.os.Bundle;

/** Forwards analytics events to the registered listener, if there is one. */
public final class AnalyticsEventBus {

  public static final AnalyticsEventBus INSTANCE = new AnalyticsEventBus();

  public EventListener listener = null;

  public static void dispatchEvent(Context context, String eventName , String action, String label, Bundle extras) {
    // Reading the field once into a local means the null check and the call always use the same
    // listener.
    EventListener listener = INSTANCE.listener;
    if (listener != null)
      listener.onEvent(eventName,  action, label, extras);
  }

  public interface EventListener {
    void onEvent(String eventName , String action, String label, Bundle extras);
  }
}
