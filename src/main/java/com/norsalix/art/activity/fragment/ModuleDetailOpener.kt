/*
 * Waits for an ad to close, then starts the module detail screen for the stored module through the
 * fragment, so that navigation happens only after the interstitial is dismissed.
 */
package com.norsalix.art.activity.fragment

import androidx.fragment.app.FragmentActivity
import com.ixvonix.lib.AdManager
import com.norsalix.art.activity.ModuleDetailActivity
import com.norsalix.art.model.Module

class ModuleDetailOpener(
    private val fragment: ModuleListFragment,
    private val activity: FragmentActivity,
    private val module: Module
) :
    AdManager.AdEventListener() {
    override fun onAdClosed() {
        fragment.startActivity(
            ModuleDetailActivity.Launcher.createModuleIntent(
                activity,
                module
            )
        )
    }
}
