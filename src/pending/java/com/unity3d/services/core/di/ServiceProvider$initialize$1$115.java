/*
 * Builds a DiagnosticEventObserver when invoked, pulling its six collaborators from the captured
 * ServicesRegistry. Resolution happens inside invoke rather than in the constructor, so the
 * registry only has to hold these entries by the time the factory is called. Lookups run in the
 * same order as the observer's constructor parameters, and each result is cast to the type its key
 * names.
 */
package com.unity3d.services.core.di;

import com.unity3d.ads.core.data.datasource.UniversalRequestDataSource;
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository;
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad;
import com.unity3d.ads.core.domain.events.DiagnosticEventObserver;
import com.unity3d.ads.core.domain.events.GetDiagnosticEventBatchRequest;
import com.unity3d.ads.core.domain.work.BackgroundWorker;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineDispatcher;

final class ServiceProvider$initialize$1$115 extends Lambda<DiagnosticEventObserver>
        implements Function0<DiagnosticEventObserver> {

    public ServiceProvider$initialize$1$115(ServicesRegistry servicesRegistry) {
        super(0);
        this.$this_registry = servicesRegistry;
    }


    @NotNull
    @Override
    public final DiagnosticEventObserver invoke() {
        // Each ServiceKey pairs a name with the Kotlin class of the wanted type, and the two
        // together pick the registry entry.
        Object service = this.$this_registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(GetUniversalRequestForPayLoad.class)));
        GetUniversalRequestForPayLoad getUniversalRequestForPayLoad = (GetUniversalRequestForPayLoad) service;
        Object service2 = this.$this_registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(GetDiagnosticEventBatchRequest.class)));
        GetDiagnosticEventBatchRequest getDiagnosticEventBatchRequest = (GetDiagnosticEventBatchRequest) service2;
        // The dispatcher comes from the entry named "default_dispatcher"; a CoroutineDispatcher
        // held under another name is a separate entry and is not matched by this key.
        Object service3 = this.$this_registry.resolveService(new ServiceKey("default_dispatcher", Reflection.getOrCreateKotlinClass(CoroutineDispatcher.class)));
        CoroutineDispatcher coroutineDispatcher = (CoroutineDispatcher) service3;
        Object service4 = this.$this_registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(DiagnosticEventRepository.class)));
        DiagnosticEventRepository diagnosticEventRepository = (DiagnosticEventRepository) service4;
        Object service5 = this.$this_registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(UniversalRequestDataSource.class)));
        UniversalRequestDataSource universalRequestDataSource = (UniversalRequestDataSource) service5;
        Object service6 = this.$this_registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(BackgroundWorker.class)));
        // A wrongly typed entry throws ClassCastException at its cast, so the observer is only
        // constructed once all six lookups have succeeded.
        return new DiagnosticEventObserver(getUniversalRequestForPayLoad, getDiagnosticEventBatchRequest, coroutineDispatcher, diagnosticEventRepository, universalRequestDataSource, (BackgroundWorker) service6);
    }


    /**
     * Final reference set in the constructor, so one factory instance always resolves against the
     * same registry.
     */
    public final ServicesRegistry $this_registry;
}
