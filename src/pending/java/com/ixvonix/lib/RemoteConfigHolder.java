/*
 * Creates a realtime config handler and keeps it together with the updater and the listener set
 * handed to it.
 */
package com.ixvonix.lib;

import android.content.Context;

import androidx.annotation.GuardedBy;

import java.util.LinkedHashSet;
import java.util.concurrent.ScheduledExecutorService;

public final class RemoteConfigHolder {

  public final InstallationsApi configUpdater;

  /**
   * Access is meant to hold this instance's lock.
   */
  @GuardedBy("this")
  public final com.google.firebase.remoteconfig.internal.e configHandler;

  @GuardedBy("this")
  public final LinkedHashSet listeners = new LinkedHashSet<>();

  public RemoteConfigHolder(
          AppInstance uc,
          InstallationsApi configUpdater,
          com.google.firebase.remoteconfig.internal.c fetchHandler,
          ConfigHolder realtimeConfigHolder,
          Context context,
          com.google.firebase.remoteconfig.internal.d settings,
          ScheduledExecutorService executorService) {
    this.configHandler =
            new com.google.firebase.remoteconfig.internal.e(
                    uc,
                    configUpdater,
                    fetchHandler,
                    realtimeConfigHolder,
                    context,
                    listeners,
                    settings,
                    executorService);
    this.configUpdater = configUpdater;
  }
}
