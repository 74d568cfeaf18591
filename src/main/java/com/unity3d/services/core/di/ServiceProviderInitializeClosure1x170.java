package com.unity3d.services.core.di;

import com.ixvonix.lib.ClassReferenceFactory;
import com.ixvonix.lib.FunctionBase;
import com.ixvonix.lib.ComposeNodeFactory;
import com.ixvonix.lib.Dispatcher;
import com.unity3d.ads.core.utils.CommonCoroutineTimer;
import com.unity3d.ads.core.utils.CoroutineTimer;

import org.jetbrains.annotations.NotNull;

/**
 * Factory that exposes CommonCoroutineTimer through the CoroutineTimer interface.
 */
final class ServiceProviderInitializeClosure1x170 extends FunctionBase<CoroutineTimer> implements ComposeNodeFactory<CoroutineTimer> {
    public final ServicesRegistry $this_registry;

    public ServiceProviderInitializeClosure1x170(ServicesRegistry $this_registry) {
        super(0);
        this.$this_registry = $this_registry;
    }

    @Override
    @NotNull
    public final CoroutineTimer invoke() {
        // The timer runs on "default_dispatcher" rather than the IO or main dispatcher. Changing
        // the name changes which thread pool the timer uses.
        return new CommonCoroutineTimer((Dispatcher) this.$this_registry.resolveService(new ServiceKey("default_dispatcher", ClassReferenceFactory.a(Dispatcher.class))));
    }
}
