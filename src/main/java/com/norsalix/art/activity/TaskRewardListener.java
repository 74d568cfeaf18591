/*
 * Applies a day or task reward from the check-in dialog. A claim adds hints and records the chosen
 * picture as claimed, and a dismiss opens that picture for painting and records it too. Claimed
 * ids live in a string-set preference that FestivalDialogListener reads to skip those pictures.
 * After the set changes, adapter.filterVisibleBriefs is called.
 */
package com.norsalix.art.activity;

import com.ixvonix.lib.PreferenceUtils;
import com.ixvonix.lib.ToastHelper;
import com.norsalix.art.activity.fragment.CheckInRewardDialog;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.HashSet;

public final class TaskRewardListener implements CheckInRewardDialog.RewardListener {

    /**
     * Holds the reward code that FestivalDialogListener passed in; it is used directly as the hint
     * amount.
     */
    public final int rewardCount;
    public final CheckInActivity hostActivity;
    public final int day;
    public final PaintingTaskBrief brief;
    public final CheckInActivity activity;
    public final CheckInRewardAdapter adapter;

    public TaskRewardListener(int rewardCount, CheckInActivity hostActivity, int day, PaintingTaskBrief brief, CheckInActivity activity, CheckInRewardAdapter adapter) {
        this.rewardCount = rewardCount;
        this.hostActivity = hostActivity;
        this.day = day;
        this.brief = brief;
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onRewardClaimed(boolean watched) {
        // A watched claim doubles the amount, so code 3 gives 6 hints when watched and 3
        // otherwise; a sum of 0 or less grants nothing.
        int sum = watched ? 2 * rewardCount : rewardCount;
        if (sum > 0) {
            hostActivity.hintViewModel.incrementHintCount(sum);
            CheckInActivity.showRewardNotify(hostActivity, sum);
        }

        // Only day rewards touch the claimed set. The set is read, extended and written back, and
        // adding an id that is already present leaves it unchanged.
        if (day > 0) {
            if (brief != null) {
                HashSet<String> claimedTasks = PreferenceUtils.getStringSet(
                        activity, "pref2022XmasCheckInRewardTaskIdSet");
                claimedTasks.add(brief.getId());
                PreferenceUtils.putStringSet(
                        activity, "pref2022XmasCheckInRewardTaskIdSet", claimedTasks);
            } else {
                ToastHelper.Companion.makeText(activity,
                        hostActivity.getString(R.string.toast_message_reward_pic_failed),
                        1)
                        .show();
            }
            adapter.filterVisibleBriefs();
        }
    }

    @Override
    public void onDismiss() {
        // Painting starts before the id is stored. A null brief, the case for any non-positive
        // day, shows a toast instead of opening a screen.
        if (brief != null) {
            CheckInActivity.startPaintingTask(hostActivity, brief);
            HashSet<String> claimedTasks = PreferenceUtils.getStringSet(activity,
                    "pref2022XmasCheckInRewardTaskIdSet");
            claimedTasks.add(brief.getId());
            PreferenceUtils.putStringSet(activity, "pref2022XmasCheckInRewardTaskIdSet", claimedTasks);
            adapter.filterVisibleBriefs();
        } else {
            ToastHelper.Companion.makeText(activity,
                    hostActivity.getString(R.string.toast_message_cannot_start_painting),
                    1)
                    .show();
        }
    }
}
