/*
 * Static fields shared across the process: a queue of pending items plus references to clients, a
 * sink and stores.
 */
package com.ixvonix.lib;

import java.util.LinkedList;

import org.jetbrains.annotations.Nullable;

public final class SharedState {
    public static final LinkedList pendingQueue = new LinkedList();
    /**
     * Stays null until assigned, so readers must check before use.
     */
    @Nullable
    public static PrimaryClient primaryClient;
    public static EmptyTimeoutTask secondaryClient;
    public static BlockCanaryContextBase eventSink;

    public static ThreadStackSampler sessionStore;
    public static ConfigStore configStore;
}
