/*
 * Holds app-wide objects: each Lazy calls its factory's invoke on first access and returns the
 * cached result afterwards, whereas createStore makes a new ScopedStore with its own fresh job on
 * every call.
 */
package com.ixvonix.lib;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import kotlin.Lazy;
import kotlin.LazyKt;

@StabilityInferred(parameters = 0)
public final class Modules {
   @NotNull
   public static final Lazy advertisingIdProviderLazy = LazyKt.lazy(AdvertisingIdProviderFactory.INSTANCE);
   @NotNull
   public static final Lazy configHolderLazy = LazyKt.lazy(ConfigHolderFactory.INSTANCE);
   @NotNull
   public static final Lazy stateHolderLazy = LazyKt.lazy(StateHolderFactory.INSTANCE);

   @NotNull
   public static ScopedStore createStore() {
      return new ScopedStore(CoroutineJobs.newJob(null));
   }
}
