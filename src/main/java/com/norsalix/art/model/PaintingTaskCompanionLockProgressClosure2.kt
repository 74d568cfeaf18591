package com.norsalix.art.model

import com.norsalix.art.utils.FirebaseRemoteConfigManager

internal object PaintingTaskCompanionLockProgressClosure2 : Function0<Int> {
    override fun invoke(): Int {
        // The remote value is a percentage of the group list; with no value set (100) no group
        // index is reached, so no group is locked.
        return FirebaseRemoteConfigManager.getInstance().getLongValue("lock_progress", 100L).toInt()
    }
}
