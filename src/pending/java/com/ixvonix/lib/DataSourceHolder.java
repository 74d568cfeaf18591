/*
 * Keeps one DataSourceCallback in a final field typed as Callback2<DataSource>, as a Marker2
 * implementation.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public final class DataSourceHolder implements Marker2 {
    @NotNull
    public final Callback2<DataSource> dataSource;

    public DataSourceHolder(@NotNull DataSourceCallback dataSource) {
        this.dataSource = dataSource;
    }
}
