package com.ixvonix.lib;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

/**
 * Ids of the tasks registered as unfinished (still open for painting); a save keeps the cached
 * repository of a registered task instead of dropping it.
 */
public final class TaskRegistry {
    /**
     * Each call locks the set, so calls from different threads do not corrupt it. A contains
     * followed by an add is not one step.
     */
    private final Set<String> taskIds = Collections.synchronizedSet(new HashSet<>());

    public final boolean contains(@NotNull String taskId) {
        return taskIds.contains(taskId);
    }

    public final void add(@NotNull String taskId) {
        // Adding an id that is already present changes nothing.
        taskIds.add(taskId);
    }

    public final void remove(@NotNull String taskId) {
        taskIds.remove(taskId);
    }
}
