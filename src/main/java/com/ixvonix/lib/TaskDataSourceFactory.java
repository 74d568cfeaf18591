package com.ixvonix.lib;

import androidx.paging.DataSource;

import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.NotNull;

/**
 * Paging factory of one server task list: every invalidation makes a new TaskDataSource, and all
 * of them share one PageState, so a reload refetches the pages already shown.
 */
public final class TaskDataSourceFactory extends DataSource.Factory<Integer, PaintingTaskBrief> {

    /** The paging position shared by the sources of one list. */
    public static final class PageState {
        /** The last page loaded; a reload fetches pages 1 to key again. */
        public int key = 1;
        /** Whether extra tasks may be inserted into the pages (top lists only). */
        public boolean insertEnabled;
    }

    @NotNull
    public final String taskListKey;
    public final boolean inLibrary;
    public final boolean filterByGift;
    @NotNull
    public final String keysForPushGifts;
    @NotNull
    public final PageState pageState = new PageState();

    public TaskDataSourceFactory(@NotNull String taskListKey, boolean inLibrary, boolean filterByGift, boolean insertEnabled,
                                 @NotNull String keysForPushGifts) {
        this.taskListKey = taskListKey;
        this.inLibrary = inLibrary;
        this.filterByGift = filterByGift;
        this.keysForPushGifts = keysForPushGifts;
        // insertEnabled is kept on the shared state rather than the factory, so each new source
        // reads it there.
        this.pageState.insertEnabled = insertEnabled;
    }

    @Override
    @NotNull
    public final DataSource<Integer, PaintingTaskBrief> create() {
        // Each call builds a fresh source from the same fields and state.
        return new TaskDataSource(this.taskListKey, this.inLibrary, this.filterByGift, this.pageState, this.keysForPushGifts);
    }
}
