/*
 * A Kotlin zero-argument function whose invoke builds a new CoreServices from the default app
 * service, the preferences service and the configuration service held in DependencyBuilder's lazy,
 * which the first call resolves.
 */
package com.ixvonix.lib;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CoreServicesFactory extends Lambda implements Function0 {
   public static final CoreServicesFactory INSTANCE = new CoreServicesFactory();

   @Override
   public final Object invoke() {
      return new CoreServices(ServiceRegistry.getDefaultAppService(), DependencyBuilder.getPreferencesService(), (SdkConfigurationService) DependencyBuilder.sdkConfigurationServiceLazy.getValue());
   }

   public CoreServicesFactory() {
      super(0);
   }
}
