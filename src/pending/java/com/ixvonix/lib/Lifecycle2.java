/*
 * Lifecycle contract that adds an event state, reload and clear.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public interface Lifecycle2 extends BaseLifecycle {
    @NotNull
    StateValue<Content> getEvents();

    void reload();

    void clear();
}
