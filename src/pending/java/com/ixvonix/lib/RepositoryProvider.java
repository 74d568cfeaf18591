/*
 * Kotlin Function0 behind DependencyModule.repositoryLazy; invoke builds a Repository from the
 * AppContext held in Providers.appContextLazy.
 */
package com.ixvonix.lib;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RepositoryProvider extends Lambda implements Function0 {

    public static final RepositoryProvider INSTANCE = new RepositoryProvider();

    @Override
    public final Object invoke() {
        return new Repository((AppContext) Providers.appContextLazy.getValue());
    }

    public RepositoryProvider() {
        super(0);
    }
}
