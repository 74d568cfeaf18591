package com.ixvonix.lib;

import androidx.paging.DataSource;

import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.NotNull;

/**
 * Source factory of one module's task pages (PaintDailyPageKeyedDataSource, server pages from 1),
 * which TaskListViewModel2 uses when FeatureFlags.usePaintingTaskFactory() is on. pageState.page is
 * the page the module list restarts from; a forced refresh sets it back to 1.
 */
public final class PaintingTaskFactory extends DataSource.Factory<Integer, PaintingTaskBrief> {
    public static final class PageState {
        /**
         * Server pages count from 1, so a fresh state and a forced refresh both start at the first
         * page.
         */
        public int page = 1;
    }

    @NotNull
    public final String moduleKey;
    @NotNull
    public final PageState pageState = new PageState();

    public PaintingTaskFactory(@NotNull String moduleKey) {
        this.moduleKey = moduleKey;
    }

    @NotNull
    @Override
    public DataSource<Integer, PaintingTaskBrief> create() {
        return new PaintDailyPageKeyedDataSource(this.moduleKey);
    }
}
