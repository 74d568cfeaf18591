/*
 * Supplies the topics service: invoke resolves Context and then ISDKDispatchers from the registry
 * and passes them to the module's topicsService. The closure keeps the module and the registry it
 * was constructed with and does no work until it is invoked.
 */
package com.unity3d.services.core.di;

import android.content.Context;

import com.unity3d.services.ads.topics.TopicsService;
import com.unity3d.services.core.domain.ISDKDispatchers;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class ServiceProviderInitializeClosure1x34 extends Lambda<TopicsService> implements Function0<TopicsService> {
    public final /* synthetic */ UnityAdsModule moduleInstance;
    public final /* synthetic */ ServicesRegistry thisRegistry;

    @Override
    @NotNull
    public final TopicsService invoke() {
        return this.moduleInstance.topicsService((Context) this.thisRegistry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(Context.class))), (ISDKDispatchers) this.thisRegistry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(ISDKDispatchers.class))));
    }

    /**
     * Both references are stored as given; invoke dereferences them, so a null here only fails
     * later, when the factory is called.
     */
    public ServiceProviderInitializeClosure1x34(UnityAdsModule unityAdsModule, ServicesRegistry servicesRegistry) {
        super(0);
        this.moduleInstance = unityAdsModule;
        this.thisRegistry = servicesRegistry;
    }
}
