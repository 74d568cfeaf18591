package com.norsalix.art.activity.fragment;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.AdConfig2;
import com.ixvonix.lib.DialogHelper;
import com.ixvonix.lib.NativeAdManager;
import com.ixvonix.lib.SerializableBoolean;
import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.Nullable;

/**
 * Ad callback for unlocking one task. The flag object is shared with the caller, so a value set by
 * either side is seen by the other.
 */
public final class UnlockRewardCallback extends NativeAdManager.Callback2 {
    public final Activity activity;
    public final RankingFragment fragment;
    public final PaintingTaskBrief brief;
    public final RankingFragment$taskClickListener$1 taskClickListener;

    public final SerializableBoolean unlockFlag;

    public UnlockRewardCallback(RankingFragment fragment, FragmentActivity activity, SerializableBoolean serializableBoolean, RankingFragment$taskClickListener$1 rankingFragment$taskClickListener$1, PaintingTaskBrief paintingTaskBrief) {
        this.fragment = fragment;
        this.activity = activity;
        this.unlockFlag = serializableBoolean;
        this.taskClickListener = rankingFragment$taskClickListener$1;
        this.brief = paintingTaskBrief;
    }

    @Override // com.ixvonix.lib.NativeAdManager.Callback2
    public final void onUnlockFailed(int i, @Nullable String str) {
        // Failure sets the flag and records that no enter ad was shown for this task. The flag
        // lets onUnlockSuccess open the task.
        this.unlockFlag.value = true;
        this.taskClickListener.markEnterAdShown(this.brief.getId(), false);
    }

    @Override // com.ixvonix.lib.NativeAdManager.Callback2
    public final void onUnlockSuccess() {
        this.fragment.setLoadingVisible(false);
        DialogHelper.showDialog$default(this.activity, "unlock", false, 12);
        // Opens the task only when the flag is set. The ad is recorded as shown for the task's
        // placement before the task is opened.
        if (this.unlockFlag.value) {
            String adPlacement = this.taskClickListener.getAdPlacement(this.brief);
            AdConfig2.recordAdShown(adPlacement);
            RankingFragment$taskClickListener$1.openTask(this.taskClickListener, this.brief);
        }
    }
}
