/*
 * Runs when the reward notification animation on the painting task screen ends. It hides the
 * notification view and leaves card event mode. For a plain reward it then refreshes the hint
 * reward. For an event reward it adds the won lottery props to the active card event and shows the
 * updated item count. The listener acts only through fields and methods of the given activity.
 */
package com.ixvonix.lib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.TextView;

import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.CardEventInfo;
import com.norsalix.art.model.CardEventSaveInfo;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class RewardNotifyAnimatorListener extends AnimatorListenerAdapter {

    public final PaintingTaskActivity activity;

    public final boolean showEventReward;

    public RewardNotifyAnimatorListener(PaintingTaskActivity activity, boolean showEventReward) {
        super();
        this.activity = activity;
        this.showEventReward = showEventReward;
    }

    @Override
    public final void onAnimationEnd(@NotNull Animator animator) {
        final PaintingTaskActivity paintingActivity = activity;
        View rewardNotifyView = paintingActivity.rewardNotifyView;
        if (rewardNotifyView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rewardNotifyView");
            throw null;
        }
        // 8 is View.GONE, so the hidden notification no longer takes layout space.
        rewardNotifyView.setVisibility(8);
        int itemCount = 0;
        paintingActivity.isCardEventMode = false;
        if (!showEventReward) {
            paintingActivity.updateHintReward();
        } else {
            final CardEventInfo.Companion companion = CardEventInfo.Companion;

            final CardEventInfo cardEventInfo = companion.getActivateEvent();
            // With no active card event nothing is added and the count label is left unchanged.
            if (cardEventInfo != null) {
                cardEventInfo.addItem(paintingActivity.lotteryPropsCount);
                // The shown count comes from the prefEventsPropsCount preference when that flag is
                // set, and otherwise from the event's saved info. If the saved info is missing,
                // the label shows 0.
                if (!BooleanConstants.eventCountFromPrefs) {

                    final CardEventInfo activateEvent2 = companion.getActivateEvent();
                    if (activateEvent2 != null) {
                        final CardEventSaveInfo cardEventSaveInfo = activateEvent2.getCardEventSaveInfo();
                        if (cardEventSaveInfo != null) {
                            itemCount = cardEventSaveInfo.getItemCount();
                        }
                    }
                } else {
                    itemCount = PreferenceUtils.getInt(paintingActivity, 0, "prefEventsPropsCount");
                }
                TextView tvCardEventItemCount = paintingActivity.tvCardEventItemCount;
                if (tvCardEventItemCount == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvCardEventItemCount");
                    throw null;
                }
                // The count is formatted into a string resource, so that resource must take one
                // integer argument.
                tvCardEventItemCount.setText(paintingActivity.getString(R.string.watch_ad_to_unlock_dialog_button_diamond_count, itemCount));
            }
        }
        return;
    }
}
