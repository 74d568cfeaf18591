/*
 * A Kotlin zero-argument function whose invoke builds a new LifecycleAnalyticsService from the
 * process-wide lifecycle of ProcessLifecycleOwner and the value of
 * ServiceLocator2.analyticsListenerLazy. The first call resolves that lazy, so every service built
 * here shares one listener.
 */
package com.ixvonix.lib;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.moloco.sdk.internal.services.SingleObserverBackgroundThenForegroundAnalyticsListener;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AnalyticsListenerFactory extends Lambda implements Function0 {
   public static final AnalyticsListenerFactory INSTANCE = new AnalyticsListenerFactory();

   @Override
   public final Object invoke() {
      return new LifecycleAnalyticsService(ProcessLifecycleOwner.get().getLifecycle(), (SingleObserverBackgroundThenForegroundAnalyticsListener) ServiceLocator2.analyticsListenerLazy.getValue());
   }

   public AnalyticsListenerFactory() {
      super(0);
   }
}
