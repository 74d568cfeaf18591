/*
 * Wraps a LuckyFlopDialogFragment so that running the Runnable dismisses it with
 * dismissAllowingStateLoss, which does not throw if the host has already saved its state.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.fragment.LuckyFlopDialogFragment;

public final class DismissDialogRunnable implements Runnable {
    public final LuckyFlopDialogFragment dialog;

    @Override
    public final void run() {
        this.dialog.dismissAllowingStateLoss();
    }

    public DismissDialogRunnable(LuckyFlopDialogFragment luckyFlopDialogFragment) {
        this.dialog = luckyFlopDialogFragment;
    }
}
