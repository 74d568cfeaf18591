/*
 * Chooses the main coroutine dispatcher once, when the class is initialized. It loads every
 * service-provided factory, takes the one with the highest load priority and asks it to create the
 * dispatcher. If no factory exists or creation fails, initialization throws, so any later use of
 * this class fails.
 */
package com.ixvonix.lib;

import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class MainDispatcherLoader {

    @NotNull
    public static final MainDispatcher mainDispatcher;

    static {
        int cpuCount = Cpu.cpuCount;
        MainDispatcher dispatcher = null;
        String fastServiceLoader = null;
        try {
            // A SecurityException from reading the property is ignored, and the property is
            // treated as unset.
            fastServiceLoader = System.getProperty("kotlinx.coroutines.fast.service.loader");
        } catch (SecurityException ignored) {
        }
        if (fastServiceLoader != null) {
            Boolean.parseBoolean(fastServiceLoader);
        }
        List factories = SequenceCollections.toList(SequenceBuilders.asSequence(ServiceProviders.mainDispatcherFactories()));
        // Pick the factory with the highest load priority
        Iterator iterator = factories.iterator();
        Object best;
        if (!iterator.hasNext()) {
            best = null;
        } else {
            best = iterator.next();
            if (iterator.hasNext()) {
                int bestPriority = ((DispatcherFactory) best).getLoadPriority();
                do {
                    Object candidate = iterator.next();
                    int priority = ((DispatcherFactory) candidate).getLoadPriority();
                    // The strict comparison keeps the earliest factory on ties: priorities 0, 2, 2
                    // select the second.
                    if (bestPriority < priority) {
                        best = candidate;
                        bestPriority = priority;
                    }
                } while (iterator.hasNext());
            }
        }
        DispatcherFactory factory = (DispatcherFactory) best;
        if (factory != null) {
            try {
                // The whole factory list is passed, not just the chosen factory.
                dispatcher = factory.createDispatcher(factories);
            } catch (Throwable th) {
                // hintOnError runs and dispatcher stays null, so the check below throws.
                factory.hintOnError();
            }
        }
        if (dispatcher == null) {
            throw new IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
        }
        mainDispatcher = dispatcher;
    }
}
