package com.ixvonix.lib;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class Modules {
   /**
    * Each is built on first access by its factory's INSTANCE, then kept for later reads.
    */
   @NotNull
   public static final AdSpaceLazy advertisingIdProviderLazy = LazyFactory.lazyUnsafe(AdvertisingIdProviderFactory.INSTANCE);
   @NotNull
   public static final AdSpaceLazy configHolderLazy = LazyFactory.lazyUnsafe(ConfigHolderFactory.INSTANCE);
   @NotNull
   public static final AdSpaceLazy stateHolderLazy = LazyFactory.lazyUnsafe(StateHolderFactory.INSTANCE);

   /**
    * Unlike the lazies above, every call returns a new store with its own new job.
    */
   @NotNull
   public static ScopedStore createStore() {
      return new ScopedStore(CoroutineJobs.newJob(null));
   }
}
