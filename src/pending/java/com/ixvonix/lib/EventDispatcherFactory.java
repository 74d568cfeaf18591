/*
 * A Kotlin zero-argument function whose invoke builds an ErrorReportingServiceImpl. It combines
 * the lazily held reporting settings with a new ErrorReporter2 wired to the values of the
 * shared-service and HTTP request client lazies.
 */
package com.ixvonix.lib;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EventDispatcherFactory extends Lambda implements Function0 {
   public static final EventDispatcherFactory INSTANCE = new EventDispatcherFactory();

   @Override
   public final Object invoke() {
      return new ErrorReportingServiceImpl((ErrorReportingSettings) LazyHolder3.lazyInstance.getValue(), new ErrorReporter2((SharedService) Modules.sharedServiceLazy.getValue(), (HttpRequestClient) HttpModule.httpRequestClientLazy.getValue()));
   }

   public EventDispatcherFactory() {
      super(0);
   }
}
