package com.ixvonix.lib;

import java.util.HashSet;

import org.jetbrains.annotations.NotNull;

/**
 * Ids of the tasks whose saved state is being written, restarted or deleted. A second job on a
 * locked id is refused until the first one unlocks it.
 */
public final class TaskLockSet {
    /**
     * Every method locks this object. A caller that runs isLocked then lock still needs its own
     * lock to make the pair one step.
     */
    private final HashSet<String> ids = new HashSet<>();

    public synchronized boolean isLocked(@NotNull String id) {
        return ids.contains(id);
    }

    public synchronized void lock(@NotNull String id) {
        // Locking an id that is already locked changes nothing.
        ids.add(id);
    }

    public synchronized void unlock(@NotNull String id) {
        // Unlocking an id that is not locked changes nothing.
        ids.remove(id);
    }
}
