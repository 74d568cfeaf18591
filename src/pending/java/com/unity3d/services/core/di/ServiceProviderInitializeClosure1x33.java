/*
 * Supplies the measurements service by resolving the Android Context and the SDK dispatchers from
 * the registry and handing both to the module's measurementService. Both lookups run inside
 * invoke, Context first and dispatchers second, following Java's left-to-right argument
 * evaluation.
 */
package com.unity3d.services.core.di;

import android.content.Context;

import com.unity3d.services.ads.measurements.MeasurementsService;
import com.unity3d.services.core.domain.ISDKDispatchers;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class ServiceProviderInitializeClosure1x33 extends Lambda<MeasurementsService> implements Function0<MeasurementsService> {
    public final /* synthetic */ UnityAdsModule moduleInstance;
    public final /* synthetic */ ServicesRegistry thisRegistry;

    @Override
    @NotNull
    public final MeasurementsService invoke() {
        // Each result is cast to its parameter type, so a registry entry of the wrong type raises
        // ClassCastException before measurementService is reached.
        return this.moduleInstance.measurementService((Context) this.thisRegistry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(Context.class))), (ISDKDispatchers) this.thisRegistry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(ISDKDispatchers.class))));
    }

    public ServiceProviderInitializeClosure1x33(UnityAdsModule unityAdsModule, ServicesRegistry servicesRegistry) {
        super(0);
        this.moduleInstance = unityAdsModule;
        this.thisRegistry = servicesRegistry;
    }
}
