package com.ixvonix.lib;

/**
 * Lazy provider for the data source. It reads repositoryLazy, so it builds the repository first.
 */
public final class DataSourceProvider extends LambdaBase implements Function0 {

    public static final DataSourceProvider INSTANCE = new DataSourceProvider();

    @Override
    public final Object invoke() {
        return new DataSource2(new DateUtils(), (Database2) DependencyModule.repositoryLazy.getValue());
    }

    public DataSourceProvider() {
        super(0);
    }
}
