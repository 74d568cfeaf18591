package com.norsalix.art.activity.fragment

import androidx.fragment.app.FragmentActivity
import com.ixvonix.lib.NavHelper
import com.norsalix.art.activity.ModuleDetailActivity
import com.norsalix.art.model.Module

class ModuleDetailOpener(
    private val fragment: ModuleListFragment,
    private val activity: FragmentActivity,
    private val module: Module
) :
    NavHelper.NavAction() {
    /**
     * Runs as a navigation action, so it can be passed to the interstitial and opened after the
     * ad.
     */
    override fun onAction() {
        fragment.startActivity(
            ModuleDetailActivity.createModuleIntent(
                activity,
                module
            )
        )
    }
}
