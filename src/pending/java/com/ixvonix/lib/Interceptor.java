package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.Continuation;

public interface Interceptor {

  /**
   * Handles the request carried by the chain; the result may be null.
   */
  @Nullable Object intercept(@NotNull RealInterceptorChain chain, @NotNull Continuation continuation);

  /**
   * Gives an interceptor access to the request being processed.
   */
  interface Chain {

    @NotNull ImageRequest getRequest();
  }
}
