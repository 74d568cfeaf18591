/*
 * Forwards the helper's completion callback to the painting activity's internal back handling.
 */
package com.norsalix.art.activity

import com.ixvonix.lib.BackActionHelper

class ActivityBackCallback(
    private val activity: PaintingTaskActivity,
) : BackActionHelper.Callback() {
    override fun onComplete() {
        activity.onBackPressedInternal()
    }
}
