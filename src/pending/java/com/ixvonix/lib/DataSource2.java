/*
 * Readable source that is opened with a DataSpec2, closed, and reports a Uri; transfer listeners
 * can be attached, and FactoryBuilder creates instances.
 */
package com.ixvonix.lib;

import android.net.Uri;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public interface DataSource2 extends ByteReader2 {

    public interface FactoryBuilder {
        DataSource2 createDataSource();
    }

    void addTransferListener(PlacementCallback listener);

    void close() throws IOException;

    @Nullable
    Uri getUri();

    /**
     * Returns an immutable empty map by default, so sources without headers need not override it.
     */
    default Map<String, List<String>> getResponseHeaders() {
        return Collections.emptyMap();
    }

    long open(DataSpec2 dataSpec) throws IOException;
}
