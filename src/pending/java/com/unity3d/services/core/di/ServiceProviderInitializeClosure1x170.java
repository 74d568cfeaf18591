/*
 * Supplies a CoroutineTimer, specifically a CommonCoroutineTimer driven by the Dispatcher
 * registered under the name default_dispatcher.
 */
package com.unity3d.services.core.di;

import com.ixvonix.lib.Dispatcher;
import com.unity3d.ads.core.utils.CommonCoroutineTimer;
import com.unity3d.ads.core.utils.CoroutineTimer;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class ServiceProviderInitializeClosure1x170 extends Lambda<CoroutineTimer> implements Function0<CoroutineTimer> {
    public final ServicesRegistry $this_registry;

    public ServiceProviderInitializeClosure1x170(ServicesRegistry $this_registry) {
        super(0);
        this.$this_registry = $this_registry;
    }

    @Override
    @NotNull
    public final CoroutineTimer invoke() {
        // Several Dispatcher entries are looked up by name in this package: main_dispatcher,
        // io_dispatcher and default_dispatcher. Changing this string therefore changes which
        // dispatcher the timer runs on.
        return new CommonCoroutineTimer((Dispatcher) this.$this_registry.resolveService(new ServiceKey("default_dispatcher", Reflection.getOrCreateKotlinClass(Dispatcher.class))));
    }
}
