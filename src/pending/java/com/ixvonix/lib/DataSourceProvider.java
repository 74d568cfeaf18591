/*
 * Kotlin Function0 behind DependencyModule.dataSourceLazy; invoke builds a DataSource2 from a new
 * DateUtils and the shared repository.
 */
package com.ixvonix.lib;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DataSourceProvider extends Lambda implements Function0 {

    public static final DataSourceProvider INSTANCE = new DataSourceProvider();

    @Override
    public final Object invoke() {
        return new DataSource2(new DateUtils(), (Database2) DependencyModule.repositoryLazy.getValue());
    }

    public DataSourceProvider() {
        super(0);
    }
}
