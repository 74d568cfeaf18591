/*
 * Reacts to a shown card-event reward ad. A reward unlocks the brief's task on a background
 * coroutine and records the display. Closing the ad starts the task only after a reward, and
 * always hides the loading indicator.
 */
package com.ixvonix.lib;

import androidx.lifecycle.LifecycleOwnerKt;

import com.norsalix.art.activity.CardEventActivity;
import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.Nullable;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;

public final class AdLoadCallback extends AdManager.AdEventListener {
    public boolean rewarded = false;
    public final PaintingTaskBrief brief;
    public final CardEventActivity activity;
    
    public AdLoadCallback(CardEventActivity activity, PaintingTaskBrief brief) {
        this.activity = activity;
        this.brief = brief;
    }
    
    @Override
    public void onAdClosed() {
        // This depends on onUserRewarded running before onAdClosed; a close with no reward only
        // dismisses loading.
        if (rewarded) {
            activity.startTask(brief);
        }
        CardEventActivity.dismissLoading(activity);
    }
    
    @Override
    public void onUserRewarded(int adNetwork, @Nullable String unit) {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(), CoroutineStart.DEFAULT, new UnlockRewardContinuation(activity, brief, null));
        
        rewarded = true;
        AdConfig2.recordAdShown("ad_special_card");
    }

}
