package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.view.ScratchcardScratchAreaView;

/**
 * The button of a card that gave nothing: the screen opens the event's pictures, where more cards
 * are earned.
 */
public final class ThanksClickAction implements View.OnClickListener {
    public final ScratchcardScratchAreaView areaView;
    /** The number the scratch area gives this click site. */
    public final int id;

    public ThanksClickAction(ScratchcardScratchAreaView areaView, int id) {
        this.areaView = areaView;
        this.id = id;
    }

    @Override
    public void onClick(View v) {
        // Read once into a local; with no listener set, the click does nothing.
        ScratchcardScratchAreaView.ScratchcardAreaListener listener = areaView.listener;
        if (listener != null) {
            listener.onScratchStart();
        }
    }
}
