/*
 * Holds one shared lazy LazyService, which the factory creates on the first getValue.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class LazyServiceHolder {
   @NotNull
   public static final Lazy instanceLazy = LazyKt.lazy(LazyServiceFactory.INSTANCE);

}
