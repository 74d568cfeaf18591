/*
 * Runnable that dismisses the given dialog with dismissAllowingStateLoss, so it can run after the
 * host has saved its state.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.fragment.LuckyFlopDialogFragment;

public final class DismissRunnable implements Runnable {
	public final LuckyFlopDialogFragment dialog;

	@Override
	public final void run() {
		this.dialog.dismissAllowingStateLoss();
	}

	public DismissRunnable(LuckyFlopDialogFragment dialog) {
		this.dialog = dialog;
	}
}
