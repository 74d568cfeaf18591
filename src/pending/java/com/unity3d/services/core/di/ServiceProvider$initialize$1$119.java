/*
 * Supplies a new GetDiagnosticEventBatchRequest on each invoke; it needs no dependencies, so it
 * captures nothing.
 */
package com.unity3d.services.core.di;

import com.unity3d.ads.core.domain.events.GetDiagnosticEventBatchRequest;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ServiceProvider$initialize$1$119 extends Lambda<GetDiagnosticEventBatchRequest> implements Function0<GetDiagnosticEventBatchRequest> {
    /**
     * One shared instance is enough because the lambda holds no state; the public constructor
     * still allows separate instances.
     */
    public static final ServiceProvider$initialize$1$119 INSTANCE = new ServiceProvider$initialize$1$119();

    public ServiceProvider$initialize$1$119() {
        super(0);
    }

    @NotNull
    @Override
    public final GetDiagnosticEventBatchRequest invoke() {
        return new GetDiagnosticEventBatchRequest();
    }
}
