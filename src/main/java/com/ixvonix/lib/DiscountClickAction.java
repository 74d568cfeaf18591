package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.model.ScratchcardReward;
import com.norsalix.art.view.ScratchcardScratchAreaView;

/**
 * The claim button of a scratched discount card: hands the discount to the screen, which starts the purchase.
 */
public final class DiscountClickAction implements View.OnClickListener {
    /** The number the scratch area gives this click site. */
    public final int id;
    public final ScratchcardScratchAreaView areaView;
    public final ScratchcardReward reward;

    public DiscountClickAction(int id, ScratchcardScratchAreaView areaView, ScratchcardReward reward) {
        this.id = id;
        this.areaView = areaView;
        this.reward = reward;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at click time, so one set after this action was created is used;
        // with none, the click does nothing.
        ScratchcardScratchAreaView.ScratchcardAreaListener listener = areaView.listener;
        if (listener != null) {
            listener.onDiscountRewardClick(reward);
        }
    }
}
