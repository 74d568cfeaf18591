/*
 * Finishes an unlock ad started by TaskClickListener.unlockWithTimer. When the ad closes, it
 * records the task as shown, clears the fragment's unlocking state, preloads the next unlock ad,
 * records the placement and opens the task through processTask with preview allowed. It does this
 * on close with no reward check, unlike RewardAdCallback and SingleAdCallback.
 */
package com.norsalix.art.activity.fragment;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.AdConfig2;
import com.ixvonix.lib.AdListeners;
import com.ixvonix.lib.RewardedAdManager;
import com.norsalix.art.model.PaintingTaskBrief;

public final class AdUnlockCallback extends AdListeners.Callback {
    public final TaskClickListener listener;
    public final PaintingTaskBrief brief;
    public final DailyTaskFragment fragment;
    public final Activity activity;

    public AdUnlockCallback(TaskClickListener taskClickListener, PaintingTaskBrief paintingTaskBrief, DailyTaskFragment dailyTaskFragment, FragmentActivity fragmentActivity) {
        this.listener = taskClickListener;
        this.brief = paintingTaskBrief;
        this.fragment = dailyTaskFragment;
        this.activity = fragmentActivity;
    }

    @Override
    public void onAdClosed() {
        this.listener.markTaskShown(this.brief.getId(), false);
        DailyTaskFragment.setUnlocking(this.fragment, false);
        // Reloads here so that a later unlock can find an ad already loaded.
        RewardedAdManager.load(this.activity, "unlock", false, 12);
        TaskClickListener taskClickListener = this.listener;
        AdConfig2.recordAdShown(taskClickListener.getAdPlacement(this.brief));
        this.listener.processTask(this.brief, true);
    }
}
