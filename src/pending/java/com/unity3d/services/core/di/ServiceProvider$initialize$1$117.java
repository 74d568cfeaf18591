/*
 * Factory for GetTransactionData that returns the GetAndroidTransactionData implementation, wired
 * with a GetByteStringId resolved from the captured registry each time invoke runs.
 */
package com.unity3d.services.core.di;

import com.unity3d.ads.core.domain.GetByteStringId;
import com.unity3d.ads.core.domain.events.GetAndroidTransactionData;
import com.unity3d.ads.core.domain.events.GetTransactionData;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class ServiceProvider$initialize$1$117 extends Lambda<GetTransactionData> implements Function0<GetTransactionData> {
    public ServiceProvider$initialize$1$117(ServicesRegistry servicesRegistry) {
        super(0);
        this.$this_registry = servicesRegistry;
    }

    @NotNull
    @Override
    public final GetTransactionData invoke() {
        Object service = this.$this_registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(GetByteStringId.class)));
        // Callers receive only the GetTransactionData type, so the concrete class built here can
        // change without changing them.
        return new GetAndroidTransactionData((GetByteStringId) service);
    }
    public final ServicesRegistry $this_registry;
}
