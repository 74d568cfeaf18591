/*
 * Applies a set of ids to a module list: each item's isCollect becomes 1 if its id is in the set,
 * else 0, then the fragment's adapter gets the modules and the list is shown.
 */
package com.norsalix.art.activity.fragment

import com.ixvonix.lib.PaintingTaskHelper
import com.norsalix.art.model.Module

class CollectStatusCallback(
    private val fragment: ModuleListFragment,
    private val modules: List<Module>
) : PaintingTaskHelper.ResultCallback<Set<String>> {

    override fun onError(throwable: Throwable) {
        // Results can arrive after the fragment has left its activity, so nothing is touched then;
        // on error the modules are shown with their isCollect values unchanged.
        if (fragment.activity == null || fragment.isRemoving || fragment.isDetached) {
            return
        }

        fragment.moduleListAdapter.setModules(modules)
        fragment.showModuleList()
    }

    override fun onSuccess(result: Set<String>) {
        if (fragment.activity == null || fragment.isRemoving || fragment.isDetached) {
            return
        }
        for (module in modules) {
            for (brief in module.items) {
                if (result.contains(brief.id)) {
                    brief.isCollect = 1
                } else {
                    brief.isCollect = 0
                }
            }
        }
        fragment.moduleListAdapter.setModules(modules)
        fragment.showModuleList()
    }
}
