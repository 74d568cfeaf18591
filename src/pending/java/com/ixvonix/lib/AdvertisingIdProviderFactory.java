/*
 * Zero-argument Kotlin function creating an AdvertisingIdProvider with a fresh job on each invoke;
 * Modules wraps INSTANCE in a lazy, so it runs once.
 */
package com.ixvonix.lib;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdvertisingIdProviderFactory extends Lambda implements Function0 {
   public static final AdvertisingIdProviderFactory INSTANCE = new AdvertisingIdProviderFactory();

   @Override
   public final Object invoke() {
      return new AdvertisingIdProvider(CoroutineJobs.newJob(null));
   }

   public AdvertisingIdProviderFactory() {
      super(0);
   }
}
