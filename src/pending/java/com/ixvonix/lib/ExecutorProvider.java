/*
 * Dependency factory whose get() resolves an executor, a retry policy, a message store and a
 * blocking runner from their providers, in that order. It wraps them in a new
 * MessageWorkInitializer on each call. Whether the four parts are shared between calls is up to
 * their providers.
 */
package com.ixvonix.lib;

import java.util.concurrent.Executor;

public final class ExecutorProvider
        implements DependencyFactory {

    public final DependencyProvider<Executor> executorProvider;
    public final DependencyProvider<RetryPolicy2> retryPolicyProvider;
    public final DependencyProvider<MessageStore> messageStoreProvider;
    public final DependencyProvider<BlockingRunner> blockingRunnerProvider;

    /**
     * The parameters are raw types, so the generic fields accept any provider without a
     * compile-time check; a provider yielding the wrong type fails with ClassCastException in
     * get().
     */
    public ExecutorProvider(
            DependencyProvider executorProvider,
            DependencyProvider retryPolicyProvider,
            CachedDependencyProvider messageStoreProvider,
            DependencyProvider blockingRunnerProvider) {
        this.executorProvider = executorProvider;
        this.retryPolicyProvider = retryPolicyProvider;
        this.messageStoreProvider = messageStoreProvider;
        this.blockingRunnerProvider = blockingRunnerProvider;
    }

    @Override
    public final Object get() {
        Executor executor = executorProvider.get();
        RetryPolicy2 retryPolicy = retryPolicyProvider.get();
        MessageStore messageStore = messageStoreProvider.get();
        BlockingRunner blockingRunner = blockingRunnerProvider.get();

        MessageWorkInitializer store = new MessageWorkInitializer(
                executor,
                retryPolicy,
                messageStore,
                blockingRunner
        );

        return store;
    }

}
