/*
 * Builds an OperativeEventObserver when invoked, resolving five collaborators from the captured
 * registry: a request builder for payloads, a dispatcher, the operative event repository, a
 * universal request data source and a background worker. Lookups run in constructor order, and
 * each result is cast to the type named in its key, so a wrongly typed registration shows up as a
 * ClassCastException during invoke.
 */
package com.unity3d.services.core.di;

import com.unity3d.ads.core.data.datasource.UniversalRequestDataSource;
import com.unity3d.ads.core.data.repository.OperativeEventRepository;
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad;
import com.unity3d.ads.core.domain.events.OperativeEventObserver;
import com.unity3d.ads.core.domain.work.BackgroundWorker;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineDispatcher;

final class ServiceProvider$initialize$1$124 extends Lambda<OperativeEventObserver> implements Function0<OperativeEventObserver> {
    public ServiceProvider$initialize$1$124(ServicesRegistry servicesRegistry) {
        super(0);
        this.$this_registry = servicesRegistry;
    }

    @NotNull
    @Override
    public final OperativeEventObserver invoke() {
        // Resolution happens here rather than in the constructor, so the registry only needs these
        // entries by the time invoke is called.
        Object service = this.$this_registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(GetUniversalRequestForPayLoad.class)));
        GetUniversalRequestForPayLoad getUniversalRequestForPayLoad = (GetUniversalRequestForPayLoad) service;
        // The dispatcher is taken from the entry named "default_dispatcher"; a dispatcher
        // registered under another name, such as the main one, is not used by this factory.
        Object service2 = this.$this_registry.resolveService(new ServiceKey("default_dispatcher", Reflection.getOrCreateKotlinClass(CoroutineDispatcher.class)));
        CoroutineDispatcher coroutineDispatcher = (CoroutineDispatcher) service2;
        Object service3 = this.$this_registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(OperativeEventRepository.class)));
        OperativeEventRepository operativeEventRepository = (OperativeEventRepository) service3;
        Object service4 = this.$this_registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(UniversalRequestDataSource.class)));
        UniversalRequestDataSource universalRequestDataSource = (UniversalRequestDataSource) service4;
        Object service5 = this.$this_registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(BackgroundWorker.class)));
        // The worker is cast inline and passed last, matching the observer's parameter order.
        return new OperativeEventObserver(getUniversalRequestForPayLoad, coroutineDispatcher, operativeEventRepository, universalRequestDataSource, (BackgroundWorker) service5);
    }
    /**
     * Final registry reference captured at construction.
     */
    public final ServicesRegistry $this_registry;
}
