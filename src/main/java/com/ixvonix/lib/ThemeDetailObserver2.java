/*
 * Observes live data for the theme detail screen in one of two modes, chosen by the type passed
 * in. A nonzero type treats each value as a subscription flag: it stores the flag on the activity
 * and redraws the task adapter with that discount state. Type 0 treats each value as a paged task
 * resource. Loading shows a spinner, and success starts an async tag lookup for the page. Every
 * non-loading status then updates hasMore and picks the empty or the content view.
 */
package com.ixvonix.lib;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import com.norsalix.art.activity.ThemeDetailActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ThemeDetailObserver2 implements Observer {
    @Override
    public final void onChanged(Object o) {
        boolean isEmpty = false;
        // Any nonzero type takes this branch, not only 1.
        if (this.type != 0) {
            ThemeDetailActivity detailActivity = this.activity;
            Boolean isSubscribed = (Boolean)o;
            detailActivity.isSubscribed = isSubscribed;
            PaintingTaskListAdapter adapter = detailActivity.paintingTaskAdapter;
            // The adapter is set up by the activity; a value arriving before that throws the
            // uninitialized-property exception.
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("paintingTaskAdapter");
                throw null;
            }

            adapter.setDiscounted(detailActivity.isSubscribed);
            adapter.notifyDataSetChanged();
        } else {
            ThemeDetailActivity detailActivity = this.activity;
            Resource resource = (Resource)o;
            AppLog.log("ThemeDetailActivity",
                    "onChange, status: " + (resource != null ? resource.status : null)
                            + ", message: " + (resource != null ? resource.message : null)
                            + ", data: " + (resource != null ? (PagedList)resource.data : null));
            // A null resource or a null status changes nothing beyond the log line above.
            if (resource != null) {
                ResourceStatus2 status = resource.status;
                if (status != null) {
                    if (status == ResourceStatus2.LOADING) {
                        detailActivity.showLoading();
                    } else {
                        if (status == ResourceStatus2.SUCCESS) {
                            PagedList taskList = (PagedList)resource.data;
                            if (taskList != null) {
                                PaintingTaskHelper.retrieveTagsAsync(
                                        new ThemeDetailActivity.TaskTagsCallback(detailActivity, taskList));
                            }
                        }

                        // hasMore is true only for a successful page with non-null, non-empty
                        // data; an error or an empty page sets it false.
                        detailActivity.hasMore = resource.isSuccess() && resource.data != null && !((PagedList) resource.data).isEmpty();
                        PaintingTaskListAdapter taskAdapter = detailActivity.paintingTaskAdapter;
                        if (taskAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("paintingTaskAdapter");
                            throw null;
                        }

                        // Emptiness is judged by the adapter's current item count, not by the page
                        // just received.
                        if (taskAdapter.getItemCount() == 0) {
                            isEmpty = true;
                        }

                        if (isEmpty) {
                            detailActivity.showEmptyState();
                            // The autoRefreshed flag limits the automatic refresh to the first
                            // time the list is found empty. Later empty results only show the
                            // empty state and do not trigger refresh after refresh.
                            if (!detailActivity.autoRefreshed) {
                                detailActivity.refreshTasks();
                                detailActivity.autoRefreshed = true;
                                EventLogger.logEvent("NoData_AutoRefresh_onCreate");
                            }
                        } else {
                            detailActivity.showContent();
                        }
                    }
                }
            }
        }

    }

    public final int type;
    public final ThemeDetailActivity activity;

    public ThemeDetailObserver2(ThemeDetailActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }
}
