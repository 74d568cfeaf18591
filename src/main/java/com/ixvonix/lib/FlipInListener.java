package com.ixvonix.lib;

import android.animation.AnimatorListenerAdapter;

import com.norsalix.art.activity.fragment.CardEventUnlockDialog;

/**
 * End of the card flip in the card event unlock dialog: the unlocked face is already shown and
 * takes clicks, so nothing more is done.
 */
public final class FlipInListener extends AnimatorListenerAdapter {
    public final CardEventUnlockDialog dialog;

    /**
     * AnimatorListenerAdapter's callbacks are empty, so the flip's end changes nothing.
     */
    public FlipInListener(CardEventUnlockDialog dialog) {
        this.dialog = dialog;
    }
}
