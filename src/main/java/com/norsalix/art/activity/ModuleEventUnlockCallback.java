/*
 * Listens to a rewarded ad that unlocks one task on ModuleEventDetailActivity, with the shared
 * rewardState flag linking its two events. onUserRewarded sets the flag, saves the task as shown
 * and records the special-card placement. onAdClosed then opens the task only when the flag is
 * set, so closing without a reward just clears the loading state.
 */
package com.norsalix.art.activity;

import com.ixvonix.lib.AdManager;
import com.ixvonix.lib.AdConfig2;
import com.ixvonix.lib.SerializableBoolean;
import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Ref;

public final class ModuleEventUnlockCallback extends AdManager.AdEventListener {
    public final ModuleEventDetailActivity activity;
    public final SerializableBoolean rewardState;
    public final PaintingTaskBrief brief;
    public final TaskClickHandler cardCallback;

    public ModuleEventUnlockCallback(
            ModuleEventDetailActivity activity,
            SerializableBoolean rewardState,
            PaintingTaskBrief brief,
            TaskClickHandler cardCallback) {
        this.activity = activity;
        this.rewardState = rewardState;
        this.brief = brief;
        this.cardCallback = cardCallback;
    }

    @Override
    public void onAdClosed() {
        // The loading view is hidden on every close, rewarded or not.
        ModuleEventDetailActivity.setLoadingAdVisible(this.activity, false);
        // rewardState must be set before onAdClosed runs, otherwise the task is not opened.
        if (this.rewardState.value)
            this.activity.openTask(this.brief);
    }

    @Override
    public void onUserRewarded(int amount, @Nullable String type) {
        // The reward lets the close open the card.
        this.rewardState.value = true;
        // The id always comes from the brief this listener was built for, so a reward marks only
        // that task.
        this.cardCallback.saveTaskShown(brief.getId(), false);
        AdConfig2.recordAdShown("ad_special_card");
    }
}
