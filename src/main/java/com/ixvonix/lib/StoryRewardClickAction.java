package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.model.ScratchcardReward;
import com.norsalix.art.view.ScratchcardScratchAreaView;

/**
 * The claim button of a scratched story-key card: marks the card's reward as given and hands it to the screen.
 */
public final class StoryRewardClickAction implements View.OnClickListener {
    /** The number the scratch area gives this click site. */
    public final int id;
    public final ScratchcardScratchAreaView areaView;
    public final ScratchcardReward reward;

    public StoryRewardClickAction(int id, ScratchcardScratchAreaView areaView, ScratchcardReward reward) {
        this.id = id;
        this.areaView = areaView;
        this.reward = reward;
    }

    @Override
    public void onClick(View v) {
        ScratchcardScratchAreaView.ScratchcardAreaListener listener = areaView.listener;
        // Without a listener the click does nothing, and the reward is not recorded as redeemed
        // either.
        if (listener != null) {
            // Recorded before the listener is told, so the card already counts as redeemed when
            // the screen handles the reward.
            com.norsalix.art.model.ScratchcardInfo.INSTANCE.recordRedeemed(reward.getIndex());
            listener.onStoryRewardClick(reward);
        }
    }
}
