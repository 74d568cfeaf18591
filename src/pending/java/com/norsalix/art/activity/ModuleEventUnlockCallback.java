package com.norsalix.art.activity;

import com.ixvonix.lib.AdCallbacks;
import com.ixvonix.lib.AdConfig2;
import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Ref;

/**
 * Unlocks a special card after the ad flow. The task opens only if rewardState was set first.
 */
public final class ModuleEventUnlockCallback extends AdCallbacks.Listener {
    public final ModuleEventDetailActivity activity;
    public final Ref.BooleanRef rewardState;
    public final PaintingTaskBrief brief;
    public final ModuleEventDetailActivity.CardCallback cardCallback;

    public ModuleEventUnlockCallback(
            ModuleEventDetailActivity activity,
            Ref.BooleanRef rewardState,
            PaintingTaskBrief brief,
            ModuleEventDetailActivity.CardCallback cardCallback) {
        this.activity = activity;
        this.rewardState = rewardState;
        this.brief = brief;
        this.cardCallback = cardCallback;
    }

    @Override
    public void onComplete() {
        ModuleEventDetailActivity.setLoadingVisible(this.activity, false);
        // rewardState must be set before onComplete runs, otherwise the task is not opened.
        if (this.rewardState.element)
            this.activity.openTask(this.brief);
    }

    @Override
    public void onError(int errorCode, @Nullable String message) {
        // An ad error still grants the reward, so the user is not blocked from the card.
        this.rewardState.element = true;
        this.cardCallback.markTaskAdShown(brief.getId(), false);
        AdConfig2.recordAdShown("ad_special_card");
    }
}
