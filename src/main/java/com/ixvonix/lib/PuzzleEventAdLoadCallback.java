package com.ixvonix.lib;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.norsalix.art.activity.PuzzleEventActivity;
import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Rewarded ad for a puzzle event picture: the reward starts the unlock, and closing the ad opens
 * the picture only after a reward.
 */
public final class PuzzleEventAdLoadCallback extends NativeAdManager.AdCallback {

    /**
     * Set only in onUserRewarded; the task opens on close only if the reward came first.
     */
    public boolean rewarded;
    public final PuzzleEventActivity activity;
    public final PaintingTaskBrief brief;

    public PuzzleEventAdLoadCallback(PuzzleEventActivity activity,
            PaintingTaskBrief brief) {
        this.activity = activity;
        this.brief = brief;
    }

    @Override
    public final void onAdClosed() {
        if (this.rewarded) {
            this.activity.openTask(this.brief);
        }

        // The loading view is hidden whether or not the user was rewarded.
        View view = this.activity.loadingView;
        if (view == null) {
            // Same as Kotlin's lateinit check: a loadingView not yet set throws
            // UninitializedPropertyAccessException.
            Intrinsics.throwUninitializedPropertyAccessException("loadingView");
            throw null;
        }

        // 8 is View.GONE.
        view.setVisibility(8);
    }

    @Override
    public final void onUserRewarded(int amount, @Nullable String type) {
        // The unlock runs on the IO dispatcher in the activity's lifecycle scope and is cancelled
        // with that scope.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                new AdRewardSuspendLambda(this.activity, this.brief, null));
        this.rewarded = true;
    }

}
