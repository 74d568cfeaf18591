/*
 * Produces a CoroutineScope by delegating to UnityAdsModule.omidCoroutineScope, feeding it the SDK
 * dispatchers, an exception handler and a job resolved from the captured registry. The factory
 * keeps both the module and the registry, and the module, not this class, decides how the scope is
 * put together from those three parts.
 */
package com.unity3d.services.core.di;

import com.ixvonix.lib.CoroutineExceptionHandler;
import kotlinx.coroutines.Job;
import com.unity3d.services.core.domain.ISDKDispatchers;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineScope;

final class ServiceProvider$initialize$1$12 extends Lambda<CoroutineScope> implements Function0<CoroutineScope> {


    public ServiceProvider$initialize$1$12(UnityAdsModule unityAdsModule, ServicesRegistry servicesRegistry) {
        super(0);
        this.$moduleInstance = unityAdsModule;
        this.$this_registry = servicesRegistry;
    }

    @NotNull
    @Override
    public final CoroutineScope invoke() {
        UnityAdsModule module = this.$moduleInstance;
        Object service = this.$this_registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(ISDKDispatchers.class)));
        ISDKDispatchers iSDKDispatchers = (ISDKDispatchers) service;
        // The handler is keyed by the name "sdk" and the job by "public_job"; entries of these
        // types registered under other names are not matched.
        Object service2 = this.$this_registry.resolveService(new ServiceKey("sdk", Reflection.getOrCreateKotlinClass(CoroutineExceptionHandler.class)));
        CoroutineExceptionHandler exceptionHandler = (CoroutineExceptionHandler) service2;
        Object service3 = this.$this_registry.resolveService(new ServiceKey("public_job", Reflection.getOrCreateKotlinClass(Job.class)));
        // Argument order follows omidCoroutineScope's parameters: dispatchers, then handler, then
        // job.
        return module.omidCoroutineScope(iSDKDispatchers, exceptionHandler, (Job) service3);
    }


    /**
     * Module whose omidCoroutineScope method performs the scope creation.
     */
    public final UnityAdsModule $moduleInstance;

    public final ServicesRegistry $this_registry;
}
