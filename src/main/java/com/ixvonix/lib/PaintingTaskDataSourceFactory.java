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
    /** The server page the next load asks for; a forced refresh of the list sets it back to 1. */
    @NotNull
    public final PaintingTaskFactory.PageState pageState = new PaintingTaskFactory.PageState();

    @Override
    @NotNull
    public final DataSource<Integer, PaintingTaskBrief> create() {
        String string = this.moduleKey;
        // This check is repeated because the key must be non-null before the source is built.
        Intrinsics.checkNotNullParameter(string, "moduleKey");
        return new PaintDailyPageKeyedDataSource(string);
    }

    public PaintingTaskDataSourceFactory(@NotNull String moduleKey) {
        Intrinsics.checkNotNullParameter(moduleKey, "moduleKey");
        this.moduleKey = moduleKey;
    }
}
