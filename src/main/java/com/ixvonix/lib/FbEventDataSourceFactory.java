/*
 * Paging factory that builds Integer-keyed data sources of FbEventItem, one new FbEventDataSource
 * per create() call.
 */
package com.ixvonix.lib;

import androidx.paging.DataSource;

import com.norsalix.art.model.FbEventItem;

import org.jetbrains.annotations.NotNull;

public final class FbEventDataSourceFactory extends DataSource.Factory<Integer, FbEventItem> {
    @Override // androidx.paging.DataSource.Factory
    @NotNull
    public final DataSource<Integer, FbEventItem> create() {
        // Paging needs a new source after each invalidation, because an invalidated DataSource
        // cannot be reused.
        return new com.ixvonix.lib.FbEventDataSource();
    }
}
