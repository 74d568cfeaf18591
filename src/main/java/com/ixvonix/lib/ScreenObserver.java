package com.ixvonix.lib;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.activity.fragment.PrincessEventFragment;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PrincessEventInfo;
import com.norsalix.art.view.PrincessEventTaskView;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

/**
 * One observer class serving two screens, chosen by kind; target is the owning screen and extra is
 * its captured companion object.
 */
public final class ScreenObserver implements Observer {
    public final int kind;
    public final Object target;
    public final Object extra;

    public ScreenObserver(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            default: {
                // Any other kind handles the princess event task list load result.
                PrincessEventFragment this$0 = (PrincessEventFragment) target;
                FragmentActivity $parentActivity = (FragmentActivity) extra;
                Resource resource = (Resource) value;
                String tag = PrincessEventFragment.TAG;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter($parentActivity, "$parentActivity");
                if (resource != null) {
                    ResourceStatus2 status = resource.status;
                    if (status != null) {
                        // Ordinal 0 is handled as a loaded list, 1 as a failure toast and 2 as
                        // loading; any other value is ignored.
                        int ordinal = status.ordinal();
                        int index = 0;
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal == 2) {
                                    View loadingView = this$0.mLoadingView;
                                    if (loadingView == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("loadingView");
                                        throw null;
                                    }
                                    loadingView.setVisibility(0);
                                }
                            } else {
                                this$0.hideLoading();
                                // The failure toast uses the parent activity as context, not the
                                // fragment.
                                ToastHelper.Companion.makeText($parentActivity, R.string.toast_message_failed_to_fetch_picture, 1).show();
                            }
                        } else {
                            this$0.hideLoading();
                            Iterable data = (PagedList) resource.data;
                            if (data != null) {
                                PrincessEventInfo princessEventInfo = PrincessEventInfo.Companion.getPrincessEventInfo();
                                // Presizes the id list from the collection size, falling back to
                                // 10 when the size is not known.
                                ArrayList<String> taskIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(data, 10));
                                for (PaintingTaskBrief it : (Iterable<PaintingTaskBrief>) data) {
                                    taskIds.add(it.getId());
                                }
                                // The event's task id list is replaced with the ids in load order
                                // before the views are bound.
                                princessEventInfo.updateTaskIdList(taskIds);
                                for (Object item : data) {
                                    int next = index + 1;
                                    // Guards against the index wrapping past Integer.MAX_VALUE.
                                    if (index < 0) {
                                        CollectionsKt.throwIndexOverflow();
                                        throw null;
                                    }
                                    PaintingTaskBrief brief = (PaintingTaskBrief) item;
                                    // Tasks beyond the available task views get a null view and
                                    // are skipped.
                                    PrincessEventTaskView taskView = this$0.getTaskView(index);
                                    if (taskView != null) {
                                        Intrinsics.checkNotNullExpressionValue(brief, "taskBrief");
                                        taskView.setTask(brief);
                                        taskView.setOnClickListener(this$0.taskAction);
                                        // A task is shown locked unless its id is in the event's
                                        // unlocked list.
                                        taskView.setLock(!PrincessEventInfo.Companion.getPrincessEventInfo().getUnlockedTaskIdList().contains(brief.getId()));
                                    }
                                    index = next;
                                }
                            }
                        }
                    }
                }
                return;
            }
        }
    }
}
