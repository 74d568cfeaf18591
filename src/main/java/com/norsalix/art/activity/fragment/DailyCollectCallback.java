/*
 * Callback that sets the collect flags on a DailyTaskFragment's loaded tasks and then redraws its
 * list through DailyTaskFragment.updateDailyList. Both outcomes first return early when the
 * fragment has no activity, is being removed or is detached, so the views of a gone fragment are
 * left alone. An error still redraws the list but leaves the flags as they were.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.TaskRunner;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

// Marks the collected tasks once the collected ids are loaded, then rebuilds the daily list.
public final class DailyCollectCallback implements com.ixvonix.lib.PaintingTaskHelper.ResultCallback<Set<String>> {
    public final DailyTaskFragment fragment;

    public DailyCollectCallback(DailyTaskFragment dailyTaskFragment) {
        this.fragment = dailyTaskFragment;
    }

    @Override
    public final void onError(@NotNull Throwable e) {
        if (this.fragment.getActivity() == null || this.fragment.isRemoving() || this.fragment.isDetached()) {
            return;
        }
        DailyTaskFragment.updateDailyList(this.fragment);
    }

    @Override
    public final void onSuccess(Set<String> set) {
        Set<String> set2 = set;
        Intrinsics.checkNotNullParameter(set2, "result");
        if (this.fragment.getActivity() == null || this.fragment.isRemoving() || this.fragment.isDetached()) {
            return;
        }
        List list = this.fragment.tasks;
        if (list != null) {
            for (Object obj : list) {
                PaintingTaskBrief paintingTaskBrief = (PaintingTaskBrief) obj;
                // Every brief is overwritten, so an id that is no longer in the set goes back to
                // 0.
                paintingTaskBrief.setCollect(set2.contains(paintingTaskBrief.getId()) ? 1 : 0);
            }
        }
        DailyTaskFragment.updateDailyList(this.fragment);
    }
}
