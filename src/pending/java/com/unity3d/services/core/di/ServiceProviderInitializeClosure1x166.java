/*
 * Builds a LegacyLoadUseCase on demand by pulling its seven collaborators out of a
 * ServicesRegistry and passing them to the constructor in a fixed positional order. The object is
 * a zero-argument Kotlin function, so whoever holds it decides when the lookups happen, and
 * nothing is resolved when it is constructed.
 */
package com.unity3d.services.core.di;

import com.ixvonix.lib.Dispatcher;
import com.unity3d.ads.core.data.repository.AdRepository;
import com.unity3d.ads.core.data.repository.SessionRepository;
import com.unity3d.ads.core.domain.AwaitInitialization;
import com.unity3d.ads.core.domain.GetInitializationState;
import com.unity3d.ads.core.domain.LegacyLoadUseCase;
import com.unity3d.ads.core.domain.Load;
import com.unity3d.ads.core.domain.SendDiagnosticEvent;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class ServiceProviderInitializeClosure1x166 extends Lambda<LegacyLoadUseCase> implements Function0<LegacyLoadUseCase> {
    /**
     * The registry is captured at construction, but services are read from it only when invoke
     * runs.
     */
    public final ServicesRegistry $this_registry;

    public ServiceProviderInitializeClosure1x166(ServicesRegistry $this_registry) {
        super(0);
        this.$this_registry = $this_registry;
    }

    @Override
    @NotNull
    public final LegacyLoadUseCase invoke() {
        // Arguments resolve left to right: first the dispatcher named main_dispatcher, then Load,
        // SendDiagnosticEvent and GetInitializationState, then the three lookups written inline. A
        // cast throws ClassCastException if the registry returns an object of another type.
        Object resolveService = this.$this_registry.resolveService(new ServiceKey("main_dispatcher", Reflection.getOrCreateKotlinClass(Dispatcher.class)));
        Object resolveService2 = this.$this_registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(Load.class)));
        Object resolveService3 = this.$this_registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(SendDiagnosticEvent.class)));
        Object resolveService4 = this.$this_registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(GetInitializationState.class)));
        return new LegacyLoadUseCase((Dispatcher) resolveService, (Load) resolveService2, (SendDiagnosticEvent) resolveService3, (GetInitializationState) resolveService4, (AwaitInitialization) this.$this_registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(AwaitInitialization.class))), (SessionRepository) this.$this_registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(SessionRepository.class))), (AdRepository) this.$this_registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(AdRepository.class))));
    }
}
