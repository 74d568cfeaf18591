/*
 * Observer body for the daily badge list. When a resource arrives with SUCCESS status and non-null
 * paged data, it builds a grid layout, may unlock a pending badge, hands the list to the adapter
 * and, if the fragment arguments ask for it, opens or unlocks today's task. Any other status, or
 * null data, returns without touching the UI. It reads and writes state on the owning
 * DailyBadgeFragment (referenceBadgeKey, adapter, binding, arguments) and uses the host activity
 * for resources, toasts and pumpkin operations. The pull-to-refresh spinner is stopped only on
 * this success path.
 */
package com.norsalix.art.activity.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ixvonix.lib.BannerThemes;
import com.ixvonix.lib.DailyBadgeAdapter;
import com.ixvonix.lib.DeviceUtils;
import com.ixvonix.lib.ListScreenBinding;
import com.ixvonix.lib.PaintingTaskListAdapter;
import com.ixvonix.lib.PreferenceUtils;
import com.ixvonix.lib.Resource;
import com.ixvonix.lib.ResourceStatus2;
import com.ixvonix.lib.IntValueRunnable;
import com.ixvonix.lib.ToastHelper;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.PaintingTaskBrief;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PagedListHandler extends Lambda implements Function1 {
    public final FragmentActivity hostActivity;
    public final DailyBadgeFragment owner;

    @Override
    public final Object invoke(Object obj) {
        Resource resource = (Resource) obj;
        // Loading and error statuses fall through to return Unit, leaving the list and the refresh
        // spinner as they were.
        if (resource.status == ResourceStatus2.SUCCESS) {
            PagedList pagedList = (PagedList) resource.data;
            if (pagedList != null) {
                FragmentActivity fragmentActivity = hostActivity;
                DailyBadgeFragment dailyBadgeFragment = owner;
                // Tablets get 4 columns and other devices 2; on a phone, for example, this yields
                // a two-span grid.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(dailyBadgeFragment.getContext(), DeviceUtils.isTablet(dailyBadgeFragment.getContext()) ? 4 : 2);
                // 1 is the vertical orientation constant, so items flow top to bottom.
                gridLayoutManager.setOrientation(1);
                // An empty referenceBadgeKey means that no badge is waiting to be unlocked.
                if (dailyBadgeFragment.referenceBadgeKey.length() > 0) {
                    if (dailyBadgeFragment.getUnlockViewModel().unlockBadge(dailyBadgeFragment.referenceBadgeKey)) {
                        String string = fragmentActivity.getResources().getString(R.string.unlock_badge_success_tips);
                        Intrinsics.checkNotNullExpressionValue(string, "parentActivity.resources\u2026nlock_badge_success_tips)");
                        ToastHelper.Companion.makeText(fragmentActivity, string, 1).show();
                        // Clearing the key after a successful unlock keeps the toast from
                        // repeating on the next emission; a failed unlock keeps the key, so a
                        // later emission tries again.
                        dailyBadgeFragment.referenceBadgeKey = "";
                    }
                }
                // The span lookup is set before the layout manager is attached to the
                // RecyclerView.
                gridLayoutManager.setSpanSizeLookup(new GridSpanSizeLookup(dailyBadgeFragment));
                ListScreenBinding binding = dailyBadgeFragment.binding;
                // A null binding ends in UninitializedPropertyAccessException for binding, since
                // the steps below need the view.
                if (binding != null) {
                    binding.recyclerView.setLayoutManager(gridLayoutManager);
                    PaintingTaskListAdapter adapter = dailyBadgeFragment.adapter;
                    if (adapter != null) {
                        adapter.submitList(pagedList);
                    }
                    Bundle arguments = dailyBadgeFragment.getArguments();
                    // Missing arguments or a missing flag count as false, so the today-task step
                    // runs only when open_today_task was set to true.
                    if (arguments != null ? arguments.getBoolean("open_today_task", false) : false) {
                        // An empty snapshot skips the step and also leaves the flag in place, so a
                        // later non-empty emission can still act on it.
                        if (!pagedList.snapshot().isEmpty()) {
                            BannerThemes value = (BannerThemes) dailyBadgeFragment.rewardViewModel.getValue();
                            PaintingTaskBrief todayTask = BannerThemes.findTodayTask(pagedList.snapshot());
                            // A daily badge task is scrolled to; any other task goes through the
                            // open or unlock branches below.
                            if (todayTask.isDailyBadgeTask()) {
                                int indexOf = pagedList.indexOf(todayTask);
                                PaintingTaskListAdapter adapter2 = dailyBadgeFragment.adapter;
                                int itemCount = adapter2 != null ? adapter2.getItemCount() : 0;
                                // The index must fall within the adapter's current count: indexOf
                                // 5 with 4 items skips the scroll, and so does -1 for a task that
                                // is not found. A null adapter gives a count of 0, so the scroll
                                // is skipped.
                                if (indexOf >= 0 && indexOf < itemCount) {
                                    ListScreenBinding binding2 = dailyBadgeFragment.binding;
                                    if (binding2 != null) {
                                        // Posting to the RecyclerView runs the runnable later on
                                        // the UI thread, not inside this observer call.
                                        binding2.recyclerView.post(new IntValueRunnable(dailyBadgeFragment, indexOf, 3));
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                }
                            } else if (Intrinsics.areEqual(PaintingTaskFragment.launchSource, "push")) {
                                // A task that is already unlocked opens without spending pumpkins.
                                if (!todayTask.isUnlockDailyBadge()) {
                                    // A missing pumpkin count is treated as 0, which is always
                                    // below the 300 threshold.
                                    Number number = (Long) dailyBadgeFragment.getCoinViewModel().pumpkinProps.getValue();
                                    if (number == null) {
                                        number = 0L;
                                    }
                                    Intrinsics.checkNotNullExpressionValue(number, "pumpkinRewardViewModel.pumpkinCount.value ?: 0");
                                    // At 300 or more (300 exactly qualifies), pumpkins are spent,
                                    // the task id is recorded, the adapter's unlocked set is
                                    // reloaded and the task opens; at 299 the low-pumpkin dialog
                                    // shows instead.
                                    if (number.longValue() >= 300) {
                                        dailyBadgeFragment.getCoinViewModel().removePumpkins(fragmentActivity);
                                        dailyBadgeFragment.getCoinViewModel().addUnlockTask(fragmentActivity, todayTask.getId());
                                        DailyBadgeAdapter adapter3 = dailyBadgeFragment.adapter;
                                        if (adapter3 != null) {
                                            // Reloading the unlocked id set from preferences after
                                            // addUnlockTask updates the adapter's view of which
                                            // tasks are unlocked.
                                            adapter3.unlockedTaskIds = PreferenceUtils.getStringSet(adapter3.context, "prefHalloweenDailyUnlockTaskIdSet");
                                        }
                                        DailyBadgeFragment.onDailyTaskUnlocked(dailyBadgeFragment, todayTask);
                                    } else {
                                        DailyBadgeFragment.showPumpkinLowDialog(dailyBadgeFragment, fragmentActivity);
                                    }
                                } else {
                                    DailyBadgeFragment.onDailyTaskUnlocked(dailyBadgeFragment, todayTask);
                                }
                            } else {
                                DailyBadgeFragment.onDailyTaskUnlocked(dailyBadgeFragment, todayTask);
                            }
                            Bundle arguments2 = dailyBadgeFragment.getArguments();
                            if (arguments2 != null) {
                                // Removing the flag means the today-task step runs at most once
                                // for these arguments; later emissions skip it.
                                arguments2.remove("open_today_task");
                            }
                        }
                    }
                    ListScreenBinding binding3 = dailyBadgeFragment.binding;
                    if (binding3 != null) {
                        // Stops the pull-to-refresh spinner after each successful emission that
                        // carries data.
                        binding3.srlPullRefresh.setRefreshing(false);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
        return Unit.INSTANCE;
    }

    public PagedListHandler(FragmentActivity fragmentActivity, DailyBadgeFragment dailyBadgeFragment) {
        // Arity 1 matches Function1; the observer receives the resource as its single argument.
        super(1);
        this.hostActivity = fragmentActivity;
        this.owner = dailyBadgeFragment;
    }
}
