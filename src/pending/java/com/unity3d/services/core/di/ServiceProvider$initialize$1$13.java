/*
 * Builds a Job on each invoke by resolving the diagnostic event repository and passing it to the
 * captured module. The module and the registry are fixed at construction and only read in invoke.
 */
package com.unity3d.services.core.di;

import kotlinx.coroutines.Job;
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Job factory that delegates to UnityAdsModule.publicApiJob, which receives the
 * DiagnosticEventRepository. The scope factory looks up a Job by the name "public_job".
 */
final class ServiceProvider$initialize$1$13 extends Lambda<Job> implements Function0<Job> {


    public ServiceProvider$initialize$1$13(UnityAdsModule unityAdsModule, ServicesRegistry servicesRegistry) {
        super(0);
        this.$moduleInstance = unityAdsModule;
        this.$this_registry = servicesRegistry;
    }

    @NotNull
    @Override
    public final Job invoke() {
        UnityAdsModule unityAdsModule = this.$moduleInstance;
        // Keyed by class with an empty name. The cast throws ClassCastException if the registry
        // holds another type under that key, and in that case publicApiJob is never called.
        Object service = this.$this_registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(DiagnosticEventRepository.class)));
        return unityAdsModule.publicApiJob((DiagnosticEventRepository) service);
    }


    /**
     * Set once in the constructor; supplies publicApiJob.
     */
    public final UnityAdsModule $moduleInstance;

    public final ServicesRegistry $this_registry;
}
