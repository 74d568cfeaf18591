/*
 * Defers a call to one of two static ad SDK methods, carrying its target and a success flag into
 * run.
 */
package com.ixvonix.lib;

import com.chartboost.sdk.ads.Rewarded;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;

public final class DispatchRunnable implements Runnable {
    public final int type;
    public final Object owner;
    public final boolean success;

    public DispatchRunnable(VastVideoAdPlayerView owner, boolean success) {
        this.type = 1;
        this.owner = owner;
        this.success = success;
    }

    public DispatchRunnable(boolean success, Rewarded owner) {
        this.type = 0;
        this.success = success;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Each constructor fixes the type together with the owner: the Rewarded overload sets 0
        // and the player-view overload sets 1. Each cast below therefore matches the owner it was
        // built with.
        switch (type) {
            case 0:
                Rewarded.a(success, (Rewarded) owner);
                return;
            default:
                VastVideoAdPlayerView.c((VastVideoAdPlayerView) owner, success);
                return;
        }
    }
}
