package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.AdConfig2;
import com.ixvonix.lib.AdHelper;
import com.norsalix.art.model.DailyItem;
import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Ref;

/**
 * Ad callback for a special daily card: the painting opens only if the reward was granted before
 * the ad closed.
 */
public final class SpecialCardAdCallback extends AdHelper.Callback {
    public final DailyFragment owner;
    public final Ref.BooleanRef adState;
    public final PaintingTaskBrief brief;
    public final DailyItem item;
    public final DailyFragment.DailyCardListener listener;

    public SpecialCardAdCallback(final DailyFragment owner, final Ref.BooleanRef adState, final PaintingTaskBrief brief, final DailyItem item, final DailyFragment.DailyCardListener listener) {
        this.owner = owner;
        this.adState = adState;
        this.brief = brief;
        this.item = item;
        this.listener = listener;
    }

    @Override
    public final void onAdClosed() {
        DailyFragment.setLoadingAdVisibility(this.owner, false);
        // adState is set only by onRewarded, so closing the ad without a reward hides the loading
        // view and does nothing else.
        if (this.adState.element) {
            AdConfig2.INSTANCE.getClass();
            AdConfig2.recordAdShown("ad_special_card");
            this.owner.openPaintingTask(this.brief, this.item);
        }
    }

    @Override
    public final void onRewarded(final int n, @Nullable final String s) {
        this.adState.element = true;
        this.listener.markShownEnterAd(this.brief.getId(), false);
    }
}
