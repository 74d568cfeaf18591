/*
 * Listener that opens a module's detail screen once onAdClosed is called, launching it through the
 * list fragment.
 */
package com.norsalix.art.activity.fragment

import androidx.fragment.app.FragmentActivity
import com.ixvonix.lib.AdManager
import com.norsalix.art.activity.ModuleDetailActivity
import com.norsalix.art.model.Module

/**
 * Starts ModuleDetailActivity for a module.
 */
class ModuleDetailStarter(
    private val fragment: ModuleListFragment,
    private val activity: FragmentActivity,
    private val module: Module,
) : AdManager.AdEventListener() {
    override fun onAdClosed() {
        // The intent is built with the activity as context but started from the fragment.
        fragment.startActivity(
            ModuleDetailActivity.Launcher.createModuleIntent(activity, module),
        )
    }
}
