/*
 * A supplier whose get builds an object by kind. Kind 0 wraps the builder and the holder's value
 * in a new td3.b. Any other kind passes first as a Class and second as a data source factory to
 * DefaultMediaSourceFactory.a.c. first and second are cast only when get runs.
 */
package com.ixvonix.lib;

import io.bidmachine.media3.datasource.DataSource;
import io.bidmachine.media3.exoplayer.source.DefaultMediaSourceFactory;

public final class ProviderFactory implements ObjectSupplier {
    public final int kind;
    public final Object first;
    public final Object second;

    public ProviderFactory(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                MediaResources.ResourceHolder rh = (MediaResources.ResourceHolder) first;
                SourceBuilders.FactoryBuilder fb = (SourceBuilders.FactoryBuilder) second;
                return new td3.b(fb, rh.value);
            }
            default:
                return DefaultMediaSourceFactory.a.c(
                        (Class) first,
                        (DataSource.Factory) second);
        }
    }
}
