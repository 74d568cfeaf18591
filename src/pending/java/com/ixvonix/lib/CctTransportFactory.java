/*
 * Keeps one process-wide TransportComponent, created by initialize and read by getInstance, which
 * returns the CctTransportFactory that component provides; initialize must run first or
 * getInstance throws. Each factory holds two clocks, a configuration and an event store, and
 * newTransport turns a destination into a CctTransport.
 */
package com.ixvonix.lib;

import android.content.Context;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;

public final class CctTransportFactory implements TransportFactory {

    /**
     * Volatile so a component written by initialize on one thread is fully visible to getInstance
     * on another.
     */
    public static volatile TransportComponent runtimeHolder;

    public final Clock wallClock;

    public final Clock monotonicClock;

    public final TransportConfiguration configuration;

    public final EventStore eventStore;

    /**
     * An EncodedDestination gets every encoding in supportedEncodings through a read-only view;
     * any other destination gets only "proto". The context carries backend name "cct" and the
     * destination's extras.
     */
    public CctTransport newTransport(TransportDestination transportContext) {
        Set<Encoding> priorities;
        if (transportContext instanceof EncodedDestination) {
            priorities = Collections.unmodifiableSet(TransportDestination.supportedEncodings);
        } else {
            priorities = Collections.singleton(new Encoding("proto"));
        }
        TransportContextImpl.Builder builder = TransportContext.builder();
        builder.setBackendName("cct");
        builder.extras = transportContext.getExtras();
        TransportContextImpl backendRequest = builder.build();
        return new CctTransport(priorities, backendRequest, this);
    }

    public CctTransportFactory(
            Clock wallClock,
            Clock monotonicClock,
            TransportConfiguration configuration,
            EventStore eventStore,
            WorkInitializer workInitializer) {
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
        this.configuration = configuration;
        this.eventStore = eventStore;

        // The constructor ends by passing a runnable built from workInitializer to that object's
        // executor.
        workInitializer.executor.execute(new androidx.compose.ui.platform.a(workInitializer, 17));
    }

    public static CctTransportFactory getInstance() {
        // Read once into a local so the null check and the call see the same value.
        TransportComponent component = runtimeHolder;
        if (component != null) {
            return component.factoryProvider.get();
        }
        throw new IllegalStateException("Not initialized!");
    }

    public static void initialize(Context applicationContext) {
        // Safe-guard against double-initialization in Java.
        if (runtimeHolder == null) {
            synchronized (CctTransportFactory.class) {
                // Checked again under the lock so two threads that both passed the first check
                // create only one component.
                if (runtimeHolder == null) {
                    Objects.requireNonNull(applicationContext);
                    runtimeHolder = new TransportComponent(applicationContext);
                }
            }
        }
    }
}
