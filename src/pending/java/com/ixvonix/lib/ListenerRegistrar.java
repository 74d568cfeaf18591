package com.ixvonix.lib;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class ListenerRegistrar {
    @NotNull
    public static final ViewStackManager registry;

    static {
        registry = new ViewStackManager();
    }

    /**
     * The listener is attached once, then one entry is added per event; duplicate events add
     * duplicate entries to the shared registry.
     */
    public static void registerAll(@NotNull StackListener listener, @NotNull ArrayList<StackEvent> events) {
        ViewStackManager registry = ListenerRegistrar.registry;
        listener.attach(registry);
        for (StackEvent event : events) {
            registry.entries.add(new StackEntry(listener, event));
        }
    }
}
