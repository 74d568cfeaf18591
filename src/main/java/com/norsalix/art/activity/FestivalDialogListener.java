/*
 * Turns check-in adapter events into CheckInRewardDialog instances. Each dialog gets a
 * RewardListener that applies the reward when the dialog reports a claim or a dismiss. A day
 * check-in instead shows the loading view and starts the activity's ad loader with a
 * CheckInCallback2.
 */
package com.norsalix.art.activity;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.ixvonix.lib.CheckInCallback2;
import kotlin.collections.CollectionsKt;
import com.ixvonix.lib.PreferenceUtils;
import com.norsalix.art.activity.fragment.CheckInRewardDialog;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.ArrayList;
import java.util.HashSet;

public final class FestivalDialogListener implements CheckInRewardAdapter.CheckInRewardListener {

    public final CheckInRewardAdapter adapter;
    public final FragmentManager fragmentManager;
    public final CheckInActivity hostActivity;
    public final CheckInActivity activity;

    public FestivalDialogListener(CheckInRewardAdapter adapter, FragmentManager fragmentManager,
            CheckInActivity hostActivity, CheckInActivity activity) {
        this.adapter = adapter;
        this.fragmentManager = fragmentManager;
        this.hostActivity = hostActivity;
        this.activity = activity;
    }

    @Override
    public void onRewardClaimed(int rewardCode, int day) {
        int rewardType = 3;
        if (rewardCode == 3 && day > 0) {
            rewardType = 5;
        } else if (rewardCode != 1) {
            if (day <= 0) {
                return;
            }
            rewardType = 4;
        }
        PaintingTaskBrief brief;
        if (day > 0) {
            ArrayList<PaintingTaskBrief> unclaimed = new ArrayList<>();
            // A task qualifies when its status is None and its id is not in the stored set of
            // claimed reward ids; the set is read again for each task.
            for (Object o : adapter.taskBriefs) {
                PaintingTaskBrief task = (PaintingTaskBrief) o;
                final HashSet<String> claimedTasks = PreferenceUtils.getStringSet(
                        hostActivity, "pref2022XmasCheckInRewardTaskIdSet");
                if (task.getExecuteStatus() == ExecuteStatus.None &&
                        !claimedTasks.contains(task.getId())) {
                    unclaimed.add(task);
                }
            }
            // prefer the unclaimed picture of the given day, else the first unclaimed one
            PaintingTaskBrief dayBrief = null;
            for (PaintingTaskBrief task : unclaimed) {
                String dateDay = task.getDateDay();
                // A date day that is not numeric makes parseInt throw, which ends this method
                // before any dialog is shown.
                if (dateDay != null && Integer.parseInt(dateDay) == day) {
                    dayBrief = task;
                    break;
                }
            }
            brief = dayBrief == null ? (PaintingTaskBrief) CollectionsKt.firstOrNull(unclaimed) : dayBrief;
        } else {
            // With no positive day no picture is offered, so the dialog gets a null preview and
            // TaskRewardListener gets a null brief.
            brief = null;
        }
        final String preview;
        if (brief != null) {
            preview = brief.getPreview(false, true);
        } else {
            preview = null;
        }
        final CheckInRewardDialog dialog = CheckInRewardDialog.Factory.newInstance(rewardType, preview);
        // The reward code becomes the listener's rewardCount, which it uses as the hint amount.
        dialog.rewardListener = new TaskRewardListener(rewardCode, activity, day, brief,
                hostActivity, adapter);
        dialog.show(fragmentManager, "check_in_reward");
    }

    @Override
    public void onDayChecked(int day) {
        // The loading view is made visible before the load starts; nothing in this class hides it
        // again.
        activity.loadingView.setVisibility(View.VISIBLE);
        activity.taskRunner.load(activity, new CheckInCallback2(activity, day));
    }

    @Override
    public void onRewardsUpdated() {
        // Dialog types 2, 0 and 1 here select the weekly offer, the five-hint reward and the
        // ten-hint reward, each paired with its own listener.
        final CheckInRewardDialog dialog = CheckInRewardDialog.Factory.newInstance(2, null);
        dialog.rewardListener = new WeeklyPurchaseListener(hostActivity);
        dialog.show(fragmentManager, "check_in_reward");
    }

    @Override
    public void onAdditionalRewardClick() {
        final CheckInRewardDialog dialog = CheckInRewardDialog.Factory.newInstance(0, null);
        dialog.rewardListener = new FiveHintRewardListener(activity);
        dialog.show(fragmentManager, "check_in_reward");
    }

    @Override
    public void onCalendarClosed() {
        final CheckInRewardDialog dialog = CheckInRewardDialog.Factory.newInstance(1, null);
        dialog.rewardListener = new TenHintRewardListener(activity);
        dialog.show(fragmentManager, "check_in_reward");
    }
}
