package com.ixvonix.lib

import android.text.TextUtils
import com.norsalix.art.utils.FirebaseRemoteConfigManager

object PushTypeInProgress: CoroutineLauncher() {

    override fun isEnabled(pushTipTime: Long): Boolean {
        val manager = FirebaseRemoteConfigManager.getInstance()
        val defaultValue = manager.defaultValues["local_push_in_progress"] as String
        val value = manager.getString("local_push_in_progress", defaultValue)
        // An empty remote string falls back to the bundled default; matching "on" ignores case,
        // and any other value disables this push type.
        return if (!TextUtils.isEmpty(value)) "on".equals(value, true) else "on".equals(defaultValue, true)
    }

    override fun getTag(): String = "PushTypeInProgress"

    /**
     * The work id keeps this launcher's scheduled work apart from other push types.
     */
    override fun getWorkId(): Int = 21
    override fun getPushType(): Int = 0
    override fun getInterval(): Int = 30
}
