/*
 * When a RewardContainer finishes, shows PaintingTaskActivity's cardAwardView and then starts its
 * cardAwardCountdown. If cardAwardView was never set, Kotlin's uninitialized-property exception is
 * thrown and the countdown does not start.
 */
package com.norsalix.art.activity;

import android.view.View;

import com.ixvonix.lib.RewardContainer;
import kotlin.jvm.internal.Intrinsics;

public final class CardAwardFinishListener implements RewardContainer.OnFinishListener {
    public final PaintingTaskActivity activity;

    public CardAwardFinishListener(PaintingTaskActivity paintingTaskActivity) {
        this.activity = paintingTaskActivity;
    }

    @Override
    public final void onFinish() {
        View view = this.activity.cardAwardView;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            this.activity.cardAwardCountdown.start();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("cardAwardView");
        throw null;
    }
}
