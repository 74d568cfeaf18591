package com.norsalix.art.activity.fragment

import com.ixvonix.lib.AdManager

/**
 * Ad callback that continues the dialog's task once the continue ad has closed.
 */
class ReloadTask(private val dialog: TaskDetailDialog) : AdManager.AdEventListener() {
    override fun onAdClosed() {
        dialog.continuePainting()
    }
}
