package com.norsalix.art.model

import com.norsalix.art.utils.FirebaseRemoteConfigManager

internal object PaintingTaskCompanionLockProgressClosure2 : Function0<Int> {
    override fun invoke(): Int {
        // The cast throws if the config value is not an Int.
        return FirebaseRemoteConfigManager.configHolder.getConfig().getLockProgress().value as Int
    }
}
