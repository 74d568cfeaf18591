/*
 * Observer for the painting task list fragment, with callbackId choosing its handler. Id 0 takes a
 * successful Resource of task data and filters it, inserts extra tasks chosen by flags and
 * preferences, and hands the list to the pager adapter. It then restores the selected page and
 * prunes the GifRepository gif list down to tasks still listed. The state it reads and writes is
 * the fragment's taskDataList, pagerAdapter and pager, plus the static lastSelectedIndex and
 * resetSelection.
 */
package com.ixvonix.lib;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.norsalix.art.activity.fragment.LibraryTaskPagerAdapter;
import com.norsalix.art.activity.fragment.PaintingTaskListContainerFragment;
import com.norsalix.art.model.GifInfo;
import com.norsalix.art.model.GifInfoList;
import com.norsalix.art.tasklist.LibraryTaskData;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class TaskListObserver2 implements Observer {
    /**
     * 0 selects the task-list handler in onChanged; any other value goes to the default branch.
     */
    public final int callbackId;
    public final PaintingTaskListContainerFragment fragment;

    public TaskListObserver2(PaintingTaskListContainerFragment fragment, int id) {
        this.callbackId = id;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ResourceStatus2 success = ResourceStatus2.SUCCESS;
        switch (this.callbackId) {
            case 0: {
                PaintingTaskListContainerFragment fragment = this.fragment;
                Resource resource = (Resource) obj;
                String tag = PaintingTaskListContainerFragment.TAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Only a non-null SUCCESS resource updates anything; otherwise fragment.taskDataList
                // keeps its old value.
                if (resource == null) {
                    return;
                }
                ResourceStatus2 status = resource.status;
                if (status == null || status != success) {
                    return;
                }
                List data = (List) resource.data;
                ArrayList tasks;
                // Null data leaves taskDataList null, so every insert, the pager update and the
                // gif pruning below are skipped.
                if (data != null) {
                    // Filtering works on a copy, so the later inserts never change resource.data.
                    ArrayList all = (ArrayList) CollectionsKt.toMutableList((Collection) data);
                    ArrayList filtered = new ArrayList<>();
                    for (Object item : all) {
                        LibraryTaskData task = (LibraryTaskData) item;
                        // With the filter flag on, only the task whose key equals the fixed key
                        // passes; with it off, every task does.
                        if (FeatureFlags.isTaskFilterEnabled() ? Intrinsics.areEqual(task.getKey(), "wIotLOsZwO") : true) {
                            filtered.add(item);
                        }
                    }
                    tasks = (ArrayList) CollectionsKt.toMutableList((Collection) filtered);
                } else {
                    tasks = null;
                }
                fragment.taskDataList = tasks;
                FragmentActivity activity = fragment.getActivity();
                // Without an activity, the inserts and the pager update are skipped, but the gif
                // pruning below still runs.
                if (activity != null) {
                    Boolean enableBadgeQuest = FeatureFlags.enableBadgeQuest;
                    Intrinsics.checkNotNullExpressionValue(enableBadgeQuest, "enableBadgeQuest");
                    if (enableBadgeQuest) {
                        FirebaseRemoteConfigManager manager = FirebaseRemoteConfigManager.instance;
                        Pair slot = FirebaseRemoteConfigManager.InstanceProvider.getInstance(activity).getBadgeQuestSlot();
                        List list = fragment.taskDataList;
                        if (list != null) {
                            // The badge quest goes at slot position minus one, capped at the list
                            // size: slot 3 on ten tasks gives index 2, while on one task it gives
                            // index 1, an append. It is inserted before the gift task, so the
                            // gift's index counts it.
                            list.add(Math.min(list.size(), ((Number) slot.getSecond()).intValue() - 1),
                                    (LibraryTaskData) LibraryTaskData.badgeQuestTask.getValue());
                        }
                    }
                    if (PreferenceUtils.getBoolean(activity, "prefShowPushGiftTaskList", false)) {
                        List list = fragment.taskDataList;
                        if (list != null) {
                            // The gift task goes at index 4, which is an append when the list
                            // holds four or fewer tasks; with two tasks it lands at index 2.
                            list.add(Math.min(list.size(), 4),
                                    (LibraryTaskData) LibraryTaskData.giftTask.getValue());
                        }
                    }
                    if (PreferenceUtils.getBoolean(activity, "prefShowTestList", false)) {
                        List list = fragment.taskDataList;
                        if (list != null) {
                            // The test task and then the dev test task are appended, in that
                            // order.
                            list.add((LibraryTaskData) LibraryTaskData.testTask.getValue());
                        }
                        List list2 = fragment.taskDataList;
                        if (list2 != null) {
                            list2.add((LibraryTaskData) LibraryTaskData.devTestTask.getValue());
                        }
                    }
                    // The bonus task needs either bonus-list flag plus at least one saved bonus
                    // task id.
                    if ((FeatureFlags.usesPrimaryBonusList() || FeatureFlags.usesSecondaryBonusList())
                            && PreferenceUtils.getStringSet("prefBonusTaskIdSet").size() > 0) {
                        List list = fragment.taskDataList;
                        if (list != null) {
                            list.add((LibraryTaskData) LibraryTaskData.bonusTask.getValue());
                        }
                    }
                    ArrayList taskList = fragment.taskDataList;
                    if (taskList != null) {
                        // Idle handlers run only once this thread's message queue goes idle, so
                        // tab setup happens after this callback returns.
                        Looper.myQueue().addIdleHandler(new TabSetupIdleHandler(fragment));
                        LibraryTaskPagerAdapter pagerAdapter = fragment.pagerAdapter;
                        // pagerAdapter and pager are late-initialized; the call always throws, so
                        // throw null is never reached.
                        if (pagerAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
                            throw null;
                        }
                        // The adapter's cache is emptied before the new list is set and the pager
                        // is told its data changed.
                        pagerAdapter.fragmentCache.clear();
                        pagerAdapter.tasks = taskList;
                        ViewPager pager = fragment.pager;
                        if (pager == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("pager");
                            throw null;
                        }
                        PagerAdapter adapter = pager.getAdapter();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        // lastSelectedIndex is static, so the choice outlives this fragment; -1
                        // means none yet and takes the default page. A pending resetSelection also
                        // takes the default, but only within 3000 ms of the last resume. If the
                        // resume was 1000 ms ago, the index resets and the flag clears; if it was
                        // 5000 ms ago, the old index and the flag both stay.
                        if (PaintingTaskListContainerFragment.lastSelectedIndex == -1) {
                            PaintingTaskListContainerFragment.lastSelectedIndex = fragment.getDefaultPageIndex();
                        } else if (PaintingTaskListContainerFragment.resetSelection
                                && System.currentTimeMillis() - fragment.lastResumeTime < 3000L) {
                            PaintingTaskListContainerFragment.resetSelection = false;
                            PaintingTaskListContainerFragment.lastSelectedIndex = fragment.getDefaultPageIndex();
                        }
                        fragment.selectPage(PaintingTaskListContainerFragment.lastSelectedIndex);
                        Looper.myQueue().addIdleHandler(new IdleTaskHandler(fragment, 1));
                    }
                }
                GifRepository holder = GifRepository.instance;
                // A null repository instance skips pruning.
                if (holder != null) {
                    Iterable listedTasks = fragment.taskDataList;
                    if (listedTasks != null) {
                        GifInfoList gifInfoList = holder.gifInfoList;
                        Iterable gifList = gifInfoList.getGifList();
                        // Example: with tasks keyed A and B, and gifs of type 18 referring to A
                        // and to C plus one gif of type 5, the A gif and the type 5 gif stay.
                        ArrayList kept = new ArrayList<>();
                        for (Object item : gifList) {
                            GifInfo info = (GifInfo) item;
                            boolean keep;
                            if (info.getGifType() == 18) {
                                // gifs of type 18 stay only while a listed task has their reference key
                                Object match = null;
                                for (Object task : listedTasks) {
                                    if (Intrinsics.areEqual(((LibraryTaskData) task).getKey(), info.getReferenceKey())) {
                                        match = task;
                                        break;
                                    }
                                }
                                keep = match != null;
                            } else {
                                keep = true;
                            }
                            if (keep) {
                                kept.add(item);
                            }
                        }
                        // The pruned list replaces the old one and is republished as a success
                        // resource, so the repository's observers see it; setValue requires the
                        // main thread.
                        gifInfoList.setGifList(kept);
                        holder.liveData.setValue(Resource.ResourceFactory.success(holder.gifInfoList));
                    }
                }
                return;
            }
            default: {
                PaintingTaskListContainerFragment fragment = this.fragment;
                Resource resource = (Resource) obj;
                String tag = PaintingTaskListContainerFragment.TAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (resource != null) {
                    ResourceStatus2 status = resource.status;
                    if (status != null && status == success && fragment.achievementInfo != null) {
                    }
                }
                return;
            }
        }
    }
}
