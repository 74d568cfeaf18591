/*
 * Callback that receives the list of unlock records for the search screen and stores it on the
 * activity. It passes the list to the results adapter if one exists, then opens a task brief that
 * was waiting for this data. The pending brief is cleared after it is opened, so each one opens
 * only once.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.SearchActivity;
import com.norsalix.art.database.entity.UnlockTaskInfo;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.view.SearchResultsAdapter;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SearchResultsUpdater extends Lambda implements Function1 {
    public final SearchActivity activity;

    public SearchResultsUpdater(SearchActivity searchActivity) {
        super(1);
        this.activity = searchActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        List<UnlockTaskInfo> list = (List) obj;
        Intrinsics.checkNotNullExpressionValue(list, "it");
        // The list is stored on the activity even when there is no adapter yet, so one made later
        // can use it.
        this.activity.unlockTaskInfoList = list;
        if (this.activity.searchResultsAdapter != null) {
            SearchResultsAdapter searchResultsAdapter = this.activity.searchResultsAdapter;
            List<UnlockTaskInfo> taskInfoList = this.activity.unlockTaskInfoList;
            Intrinsics.checkNotNullParameter(taskInfoList, "list");
            // The adapter's list is replaced and then fully redrawn, since any row's unlock state
            // may differ.
            searchResultsAdapter.unlockTasks = taskInfoList;
            searchResultsAdapter.notifyDataSetChanged();
        }
        PaintingTaskBrief paintingTaskBrief = this.activity.pendingTaskBrief;
        if (paintingTaskBrief != null) {
            this.activity.openTaskBrief(paintingTaskBrief);
            // Cleared after opening so a later delivery of the list does not reopen the same
            // brief.
            this.activity.pendingTaskBrief = null;
        }
        return Unit.INSTANCE;
    }
}
