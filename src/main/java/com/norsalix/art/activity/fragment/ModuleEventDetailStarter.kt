/*
 * Listener that opens ModuleEventDetailActivity for one task brief of a module once onAdClosed is
 * called, launching it through the list fragment.
 */
package com.norsalix.art.activity.fragment

import androidx.fragment.app.FragmentActivity
import com.ixvonix.lib.AdManager
import com.norsalix.art.activity.ModuleEventDetailActivity
import com.norsalix.art.model.Module
import com.norsalix.art.model.PaintingTaskBrief

/** Starts ModuleEventDetailActivity for a task of a module. */
class ModuleEventDetailStarter(
    private val fragment: ModuleListFragment,
    private val activity: FragmentActivity,
    private val module: Module,
    private val brief: PaintingTaskBrief,
) : AdManager.AdEventListener() {
    override fun onAdClosed() {
        // Only the module's id goes to the intent factory with the brief; no other module field is
        // passed.
        fragment.startActivity(
            ModuleEventDetailActivity.IntentFactory.createIntent(activity, brief, module.id),
        )
    }
}
