/*
 * Lets an exit confirmation dialog be shown with no follow-up action on confirm.
 */
package com.norsalix.art.activity

import com.norsalix.art.activity.fragment.ExitConfirmDialogFragment

// Confirming does nothing.
class NoOpListener : ExitConfirmDialogFragment.ConfirmListener {
    override fun onConfirm() {}
}
