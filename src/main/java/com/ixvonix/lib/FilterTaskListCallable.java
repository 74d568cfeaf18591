package com.ixvonix.lib;

import androidx.paging.PagedList;

import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Off the main thread, gives each task of a paged list its stored execute status and update time
 * (None and 0 when nothing is stored) and returns the same list.
 */
public final class FilterTaskListCallable implements Callable<PagedList<PaintingTaskBrief>> {
    public final int kind;
    public final PagedList<PaintingTaskBrief> list;
    public final TaskListViewModel2 viewModel;

    public FilterTaskListCallable(int kind, PagedList<PaintingTaskBrief> list, TaskListViewModel2 viewModel) {
        this.kind = kind;
        this.list = list;
        this.viewModel = viewModel;
    }

    @Override
    public final PagedList<PaintingTaskBrief> call() {
        // All stored states are read once. Each brief is then matched by a linear scan over them.
        List allExecuteStates = PaintingTaskHelper.getAllExecuteStates();
        // The snapshot holds the same briefs without asking the paged list to load more.
        for (PaintingTaskBrief brief : list.snapshot()) {
            if (brief == null) {
                continue;
            }
            ExecuteStatus status = ExecuteStatus.None;
            long updatedTime = 0;
            for (Object item : allExecuteStates) {
                ExecuteState state = (ExecuteState) item;
                // Rows with a null executeStateId never match.
                if (state.executeStateId != null && state.executeStateId.equals(brief.getId())) {
                    // status must be the name of an ExecuteStatus constant, or valueOf throws.
                    status = ExecuteStatus.valueOf(state.status);
                    updatedTime = state.updatedTime;
                    break;
                }
            }
            brief.setExecuteStatus(status);
            brief.setLastUpdateTime(updatedTime);
        }
        // Returns the same list instance, with its briefs updated in place.
        return list;
    }
}
