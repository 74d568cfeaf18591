/*
 * Confirm listener for the exit dialog; onConfirm has an empty body, so confirming runs no action.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.fragment.ExitConfirmDialogFragment;

public final class NoOpListener implements ExitConfirmDialogFragment.ConfirmListener {
    @Override // com.norsalix.art.activity.fragment.ExitConfirmDialogFragment.ConfirmListener
    public final void onConfirm() {
    }
}
