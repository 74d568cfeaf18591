package com.ixvonix.lib

import android.text.TextUtils
import com.norsalix.art.utils.FirebaseRemoteConfigManager

/**
 * The noon push shown to every user while the remote switch is on.
 */
object AllUsersPushType : LocalPushType() {

    override fun getTypeName(): String = "PushTypeAllUser"

    override fun getHour(): Int = 12

    override fun isDue(lastLaunchTimestamp: Long): Boolean {
        val manager = FirebaseRemoteConfigManager.getInstance()
        // The defaults must hold a string for this key; otherwise this cast throws.
        val defaultValue = manager.defaults["local_push_all_user"] as String
        val value = manager.getStringValue("local_push_all_user", defaultValue)
        // An empty remote value falls back to the default. Either one counts as on only when it
        // equals "on", ignoring case.
        return if (!TextUtils.isEmpty(value)) "on".equals(value, true) else "on".equals(defaultValue, true)
    }
}
