package com.ixvonix.lib;

import android.animation.AnimatorListenerAdapter;

import com.norsalix.art.activity.fragment.UnlockSwimCardDialog;

/**
 * End of the card flip in the swim card dialog: the card stays on its back face, where the color
 * button already takes clicks, so nothing more is done.
 */
public final class FlipInEndListener extends AnimatorListenerAdapter {
    public final UnlockSwimCardDialog dialog;

    /**
     * AnimatorListenerAdapter's callbacks are empty, so the flip's end changes nothing.
     */
    public FlipInEndListener(UnlockSwimCardDialog dialog) {
        this.dialog = dialog;
    }
}
