/*
 * A provider whose get() builds an object from a stored class and argument. An integer kind
 * chooses between two factory methods.
 */
package com.ixvonix.lib;

import io.bidmachine.media3.datasource.DataSource;
import io.bidmachine.media3.exoplayer.source.DefaultMediaSourceFactory;

public final class DelegatingProvider
implements Provider {
    @Override
    public final Object get() {
        // Kind 0 casts arg to a FactoryBuilder, and any other kind casts it to a media
        // DataSource.Factory. A mismatched arg therefore throws ClassCastException.
        switch (this.kind) {
            case 0: {
                return ProviderUtils.createProvider((Class)this.type, (DataSourceFactories.FactoryBuilder) this.arg);
            }
            default: {
                return DefaultMediaSourceFactory.a.b((Class)this.type, (DataSource.Factory) this.arg);
            }
        }
    }

    public DelegatingProvider(Class type, Object arg, int kind) {
        this.kind = kind;
        this.type = type;
        this.arg = arg;
    }

    // selects which factory method get() delegates to
    public final int kind;
    public final Class type;
    public final Object arg;
}
