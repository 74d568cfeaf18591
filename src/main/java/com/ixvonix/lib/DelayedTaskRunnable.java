package com.ixvonix.lib;

import com.norsalix.art.activity.CoinBonusActivity;

/**
 * Runs, after a delay, the step that follows an animation, chosen by type. The target must be of
 * the class that type casts it to.
 */
public final class DelayedTaskRunnable implements Runnable {
    public final Object target;
    public final int type;

    public DelayedTaskRunnable(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public final void run() {
        // Only type 8 acts; any other type returns without casting target, so there its target may
        // be of any class.
        switch (type) {
            case 8:
                // The coin notice has finished shrinking away: the bonus screen closes.
                ((CoinBonusActivity) target).onRewardNotifyEnd();
                return;
            default:
                return;
        }
    }
}
