package com.ixvonix.lib

import androidx.fragment.app.FragmentActivity
import com.norsalix.art.activity.fragment.JigsawInstallDialogFragment

/**
 * Opens the tasks that are played in another app. Jigsaw tasks are played in the jigsaw
 * companion app, which is not part of this program, so opening one offers to install that app.
 */
object TaskNavigator {

    @JvmStatic
    fun openJigsaw(activity: FragmentActivity, taskId: String, from: String) {
        JigsawInstallDialogFragment().show(activity.supportFragmentManager, "jigsaw_install_dialog")
    }
}
