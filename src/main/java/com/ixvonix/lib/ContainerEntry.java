package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

/**
 * One pop-up registered with ViewStackManager, with the screen it belongs to.
 */
public final class ContainerEntry {
    /**
     * Both fields are final and set once at construction.
     */
    @NotNull
    public final PopViewsContainer container;

    @NotNull
    public final GuideTask handler;

    public ContainerEntry(@NotNull PopViewsContainer container, @NotNull GuideTask handler) {
        this.container = container;
        this.handler = handler;
    }
}
