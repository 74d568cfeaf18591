package com.norsalix.art.activity.fragment

import androidx.fragment.app.FragmentActivity
import com.ixvonix.lib.ActionHelper
import com.norsalix.art.activity.ModuleEventDetailActivity
import com.norsalix.art.model.Module
import com.norsalix.art.model.PaintingTaskBrief

/** Starts ModuleEventDetailActivity for a task of a module. */
class ModuleEventDetailStarter(
    private val fragment: ModuleFragment,
    private val activity: FragmentActivity,
    private val module: Module,
    private val brief: PaintingTaskBrief,
) : ActionHelper.PendingAction() {
    /**
     * Passes the brief and only the module id, so the detail screen is keyed by the task and its
     * owning module.
     */
    override fun launch() {
        fragment.startActivity(
            ModuleEventDetailActivity.Launcher.createTaskIntent(activity, brief, module.id),
        )
    }
}
