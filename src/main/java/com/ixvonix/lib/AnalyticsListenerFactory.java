package com.ixvonix.lib;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.moloco.sdk.internal.services.SingleObserverBackgroundThenForegroundAnalyticsListener;

public final class AnalyticsListenerFactory extends LambdaBase implements Function0 {
   public static final AnalyticsListenerFactory INSTANCE = new AnalyticsListenerFactory();

   @Override
   public final Object invoke() {
      // Ties the process lifecycle to the listener in analyticsListenerLazy; that listener is
      // created here if it does not exist yet.
      return new LifecycleAnalyticsService(ProcessLifecycleOwner.k.h, (SingleObserverBackgroundThenForegroundAnalyticsListener) ServiceLocator2.analyticsListenerLazy.getValue());
   }

   public AnalyticsListenerFactory() {
      super(0);
   }
}
