/*
 * Routes analytics messages, each a Bundle with a "name" and an optional "params" bundle, to one
 * of two handlers chosen by the params' "_o" value. Messages without a name are dropped, and so is
 * any message whose chosen handler is null.
 */
package com.ixvonix.lib;

import android.os.Bundle;

import androidx.annotation.Nullable;

import java.util.Locale;

public final class AnalyticsMessageRouter implements AnalyticsEventSource.Listener {

  public AnalyticsHandler primaryListener;

  public AnalyticsHandler secondaryListener;

  @Override // AnalyticsEventSource.Listener
  public final void onMessageReceived(int i, @Nullable Bundle bundle) {
    DebugLog.INSTANCE.debug(
        String.format(
            Locale.US,
            "Analytics listener received message. ID: %d, Extras: %s",
            Integer.valueOf(i),
            bundle));
    // bundle is used without a null check, so a null bundle throws NullPointerException right
    // after the debug log.
    String string = bundle.getString("name");
    if (string != null) {
      Bundle bundle2 = bundle.getBundle("params");
      if (bundle2 == null) {
        // Missing params become an empty Bundle, which has no "_o", so the event goes to the
        // secondary handler.
        bundle2 = new Bundle();
      }
      // Events whose origin is "clx" go to the primary handler, all others to the secondary one.
      AnalyticsHandler analyticsHandler =
          "clx".equals(bundle2.getString("_o"))
              ? this.primaryListener
              : this.secondaryListener;
      if (analyticsHandler != null) {
        analyticsHandler.onEvent(bundle2, string);
      }
    }
  }
}
