/*
 * A registry factory whose result depends on one other registered service, so VolumeChange must be
 * resolvable under the empty name whenever this runs. The module, not this class, decides how the
 * monitor is built from it.
 */
package com.unity3d.services.core.di;

import com.unity3d.services.core.device.VolumeChange;
import com.unity3d.services.core.device.VolumeChangeMonitor;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds the VolumeChangeMonitor through the module, passing it the unnamed VolumeChange service.
 */
final class ServiceProviderInitializeClosure1x28 extends Lambda<VolumeChangeMonitor> implements Function0<VolumeChangeMonitor> {
    public final UnityAdsModule $moduleInstance;
    public final ServicesRegistry $this_registry;

    public ServiceProviderInitializeClosure1x28(UnityAdsModule $moduleInstance, ServicesRegistry $this_registry) {
        super(0);
        this.$moduleInstance = $moduleInstance;
        this.$this_registry = $this_registry;
    }

    @Override
    @NotNull
    public final VolumeChangeMonitor invoke() {
        // The key pairs the empty name with the VolumeChange class, so a VolumeChange registered
        // under some other name would not match it.
        return this.$moduleInstance.volumeChangeMonitor((VolumeChange) this.$this_registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(VolumeChange.class))));
    }
}
