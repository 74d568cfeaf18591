package com.ixvonix.lib;

import androidx.paging.DataSource;

import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

/**
 * Paging factory that makes a new data source per module key on each invalidation.
 */
public final class PaintingTaskDataSourceFactory
extends DataSource.Factory<Integer, PaintingTaskBrief> {
    @NotNull
    public final String moduleKey;
    @NotNull
    public PagingTrackers.ProgressTracker tracker;

    @Override
    @NotNull
    public final DataSource<Integer, PaintingTaskBrief> create() {
        // The tracker is turned off each time the pager makes a new source, so progress reporting
        // starts cleared.
        this.tracker.enabled = false;
        String string = this.moduleKey;
        // This check is repeated because the key must be non-null before the source is built.
        Intrinsics.checkNotNullParameter(string, "moduleKey");
        return new PaintingTaskDataSource(string);
    }

    public PaintingTaskDataSourceFactory(@NotNull String moduleKey) {
        Intrinsics.checkNotNullParameter(moduleKey, "moduleKey");
        this.moduleKey = moduleKey;
        this.tracker = new PagingTrackers.ProgressTracker();
    }
}
