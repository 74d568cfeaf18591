package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public final class LazyServiceHolder {
   /**
    * Holds a lazy whose value LazyServiceFactory builds when first read.
    */
   @NotNull
   public static final Lazy instanceLazy = LazyFactory.lazyUnsafe(LazyServiceFactory.INSTANCE);

}
