package com.norsalix.art.activity.fragment

import androidx.fragment.app.FragmentActivity
import com.ixvonix.lib.ActionHelper
import com.norsalix.art.activity.ModuleDetailActivity
import com.norsalix.art.model.Module

/**
 * Starts ModuleDetailActivity for a module.
 */
class ModuleDetailStarter(
    private val fragment: ModuleFragment,
    private val activity: FragmentActivity,
    private val module: Module,
) : ActionHelper.PendingAction() {
    /**
     * Starts through the fragment rather than the activity, so any result is routed back to the
     * fragment; the activity is only the intent's context.
     */
    override fun launch() {
        fragment.startActivity(
            ModuleDetailActivity.Launcher.createModuleIntent(activity, module),
        )
    }
}
