/*
 * Keeps four process-wide lazies, each built by a factory singleton on first read, plus two
 * getters that resolve one lazy each and cast the value. getEventDispatcher resolves
 * eventDispatcherLazy, whose factory reads analyticsListenerLazy, so that lazy is built first.
 * getSessionManager casts the value built by EventDispatcherFactory.
 */
package com.ixvonix.lib;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import kotlin.Lazy;
import kotlin.LazyKt;

@StabilityInferred(
   parameters = 0
)
public final class ServiceLocator2 {
   @NotNull
   public static final Lazy coreServicesLazy;
   @NotNull
   public static final Lazy analyticsListenerLazy;
   @NotNull
   public static final Lazy eventDispatcherLazy;
   @NotNull
   public static final Lazy sessionManagerLazy;

   static {
      // LazyKt.lazy defaults to synchronized mode, so each value is created once even when first
      // reads happen on several threads.
      coreServicesLazy = LazyKt.lazy(CoreServicesFactory.INSTANCE);
      analyticsListenerLazy = LazyKt.lazy(SessionManagerFactory.INSTANCE);
      eventDispatcherLazy = LazyKt.lazy(AnalyticsListenerFactory.INSTANCE);
      sessionManagerLazy = LazyKt.lazy(EventDispatcherFactory.INSTANCE);
   }

   @NotNull
   public static ActionCallback2 getEventDispatcher() {
      return (ActionCallback2) eventDispatcherLazy.getValue();
   }

   @NotNull
   public static ErrorReportingService getSessionManager() {
      return (ErrorReportingService) sessionManagerLazy.getValue();
   }
}
