/*
 * Supplies the listener that ServiceLocator2 keeps in analyticsListenerLazy, built from the core
 * services and the shared service, so resolving it may first create the value of
 * Modules.sharedServiceLazy.
 */
package com.ixvonix.lib;

import com.moloco.sdk.internal.services.SingleObserverBackgroundThenForegroundAnalyticsListener;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SessionManagerFactory extends Lambda implements Function0 {
   public static final SessionManagerFactory INSTANCE = new SessionManagerFactory();

   @Override
   public final Object invoke() {
      // The value from coreServicesLazy must implement TimeListener or the cast throws
      // ClassCastException.
      return new SingleObserverBackgroundThenForegroundAnalyticsListener((TimeListener) ServiceLocator2.coreServicesLazy.getValue(), (SharedService) Modules.sharedServiceLazy.getValue());
   }

   public SessionManagerFactory() {
      // Arity 0 matches Function0, whose invoke takes no arguments.
      super(0);
   }
}
