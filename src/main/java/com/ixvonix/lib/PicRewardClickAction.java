package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.model.ScratchcardReward;
import com.norsalix.art.view.ScratchcardScratchAreaView;

/**
 * The button of a scratched picture card: the screen opens the event's pictures, where the won
 * picture is waiting to be painted.
 */
public final class PicRewardClickAction implements View.OnClickListener {
    /** The number the scratch area gives this click site. */
    public final int id;
    public final ScratchcardScratchAreaView areaView;
    public final ScratchcardReward reward;

    public PicRewardClickAction(int id, ScratchcardScratchAreaView areaView, ScratchcardReward reward) {
        this.id = id;
        this.areaView = areaView;
        this.reward = reward;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at click time. When none is set, the click does nothing.
        ScratchcardScratchAreaView.ScratchcardAreaListener listener = areaView.listener;
        if (listener != null) {
            // The click starts the scratch flow through the area's listener.
            listener.onScratchStart();
        }
    }
}
