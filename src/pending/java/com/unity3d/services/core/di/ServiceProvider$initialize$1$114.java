/*
 * Supplies a TriggerInitializeListener when invoked. The registry captured at construction is kept
 * in a field, and each invoke looks up the coroutine dispatcher registered under the name
 * "main_dispatcher" and hands it to a new listener.
 */
package com.unity3d.services.core.di;

import com.unity3d.ads.core.domain.TriggerInitializeListener;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineDispatcher;

final class ServiceProvider$initialize$1$114 extends Lambda<TriggerInitializeListener>
        implements Function0<TriggerInitializeListener> {
    public ServiceProvider$initialize$1$114(ServicesRegistry servicesRegistry) {
        super(0);
        this.$this_registry = servicesRegistry;
    }

    @NotNull
    @Override
    public final TriggerInitializeListener invoke() {
        // The lookup runs on every invoke, not at construction; a non-dispatcher entry under this
        // key makes the cast below throw ClassCastException.
        Object service = this.$this_registry.resolveService(new ServiceKey("main_dispatcher", Reflection.getOrCreateKotlinClass(CoroutineDispatcher.class)));
        return new TriggerInitializeListener((CoroutineDispatcher) service);
    }

    public final ServicesRegistry $this_registry;
}
