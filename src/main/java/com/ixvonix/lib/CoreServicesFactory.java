package com.ixvonix.lib;

public final class CoreServicesFactory extends LambdaBase implements Function0 {
   public static final CoreServicesFactory INSTANCE = new CoreServicesFactory();

   @Override
   public final Object invoke() {
      // The SDK configuration service is taken from its lazy holder, so this call may create it.
      return new CoreServices(ServiceRegistry.getDefaultAppService(), DependencyBuilder.getPreferencesService(), (SdkConfigurationService) DependencyBuilder.sdkConfigurationServiceLazy.getValue());
   }

   public CoreServicesFactory() {
      super(0);
   }
}
