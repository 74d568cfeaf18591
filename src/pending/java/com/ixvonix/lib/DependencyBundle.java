/*
 * Groups an executor, retry policy, message store and blocking runner into one object so they can
 * be handed on together.
 */
package com.ixvonix.lib;

import java.util.concurrent.Executor;

public final class DependencyBundle {
    public final MessageStore messageStore;
    public final BlockingRunner blockingRunner;
    public final RetryPolicy2 retryPolicy;
    public final Executor executor;

    public DependencyBundle(Executor executor, RetryPolicy2 retryPolicy,
                            MessageStore messageStore, BlockingRunner blockingRunner) {
        this.executor = executor;
        this.retryPolicy = retryPolicy;
        this.messageStore = messageStore;
        this.blockingRunner = blockingRunner;
    }
}
