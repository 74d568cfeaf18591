/*
 * Zero-argument factory for the default native configuration: each invoke asks the module captured
 * at construction for defaultNativeConfiguration and returns it unchanged.
 */
package com.unity3d.services.core.di;


import gatewayprotocol.v1.NativeConfigurationOuterClass;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ServiceProviderInitializeClosure1x31 extends Lambda<NativeConfigurationOuterClass.NativeConfiguration> implements Function0<NativeConfigurationOuterClass.NativeConfiguration> {
    public final /* synthetic */ UnityAdsModule moduleInstance;

    @Override
    @NotNull
    public final NativeConfigurationOuterClass.NativeConfiguration invoke() {
        return this.moduleInstance.defaultNativeConfiguration();
    }

    public ServiceProviderInitializeClosure1x31(UnityAdsModule unityAdsModule) {
        // Arity 0 tells the Kotlin Lambda base that invoke takes no arguments.
        super(0);
        this.moduleInstance = unityAdsModule;
    }
}
