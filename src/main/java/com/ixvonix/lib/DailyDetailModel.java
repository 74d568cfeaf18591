package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

/**
 * What DailyDetailActivity shows: the daily card's key (the source its pictures are reported
 * under) and the card's tag (reported as the type).
 */
public final class DailyDetailModel {
    @NotNull
    public final String source;
    public final int type;

    public DailyDetailModel(@NotNull String source, int type) {
        this.source = source;
        this.type = type;
    }

    /** Loads the card's list again from the server; the list's LiveData reports the answer. */
    public final void reload() {
        // Runs before the cache lookup below. The entry for source must then exist and be a
        // DailyTaskListRepository, or the next line throws.
        PaintingTaskManager.PaintingTaskStore.getTaskListLiveData(source);
        ((DailyTaskListRepository) PaintingTaskManager.taskListCaches.get(source)).refresh(true);
    }
}
