package com.ixvonix.lib;

/**
 * Lazy provider that makes a Repository from the shared application context.
 */
public final class RepositoryProvider extends LambdaBase implements Function0 {

    public static final RepositoryProvider INSTANCE = new RepositoryProvider();

    @Override
    public final Object invoke() {
        return new Repository((AppContext) Providers.appContextLazy.getValue());
    }

    public RepositoryProvider() {
        super(0);
    }
}
