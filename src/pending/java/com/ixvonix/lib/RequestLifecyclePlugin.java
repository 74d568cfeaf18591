/*
 * Defines a client plugin keyed "RequestLifecycle", and installing it adds a
 * RequestLifecycleInterceptor to the client's request pipeline at the BEFORE phase.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function1;

public final class RequestLifecyclePlugin {
  @NotNull
  public static final RequestLifecycleFeature feature;
  @NotNull
  public static final nf<RequestLifecyclePlugin> key;
  
  static {
    feature = new RequestLifecycleFeature();
    key = new nf<>("RequestLifecycle");
  }
  
  public static final class RequestLifecycleFeature implements np1 {
    @Override
    @NotNull
    public final nf<RequestLifecyclePlugin> getKey() {
      // Returns the single static key, so every lookup compares against the same object.
      return RequestLifecyclePlugin.key;
    }
    
    @Override
    public final void b(Object plugin, HttpClient2 scope) {
      kz1.f((RequestLifecyclePlugin)plugin, "plugin");
      kz1.f(scope, "scope");
      scope.requestPipeline.intercept(RequestPhases.BEFORE, new RequestLifecycleInterceptor(scope, null));
    }
    
    @Override
    public final Object a(Function1 block) {
      // The configuration block is never invoked, and each call returns a new plugin instance with
      // no settings.
      RequestLifecyclePlugin plugin = new RequestLifecyclePlugin();
      return plugin;
    }
  }
}
