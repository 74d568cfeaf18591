/*
 * Listener that, once onAdClosed is called, opens ModuleDetailActivity from the list fragment
 * through createTaskIntent instead of the module-only createModuleIntent.
 */
package com.norsalix.art.activity.fragment

import androidx.fragment.app.FragmentActivity
import com.ixvonix.lib.AdManager
import com.norsalix.art.activity.ModuleDetailActivity
import com.norsalix.art.model.Module
import com.norsalix.art.model.PaintingTaskBrief

/** Starts ModuleDetailActivity keyed by moduleType and task brief. */
class ModuleTypeDetailStarter(
    private val fragment: ModuleListFragment,
    private val activity: FragmentActivity,
    private val module: Module,
    private val brief: PaintingTaskBrief,
) : AdManager.AdEventListener() {
    override fun onAdClosed() {
        // The module's type and id go in as separate values alongside the brief, not the whole
        // module object.
        fragment.startActivity(
            ModuleDetailActivity.Launcher.createTaskIntent(activity, module.moduleType, module.id, brief),
        )
    }
}
