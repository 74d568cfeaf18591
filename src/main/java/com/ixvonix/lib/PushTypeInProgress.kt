/*
 * Local push type scheduled at 21:30 with an interval of 0 days, due only when the remote config
 * string local_push_in_progress equals "on", ignoring case.
 */
package com.ixvonix.lib

import android.text.TextUtils
import com.norsalix.art.utils.FirebaseRemoteConfigManager

object PushTypeInProgress: LocalPushType() {

    override fun isDue(lastLaunchTimestamp: Long): Boolean {
        val manager = FirebaseRemoteConfigManager.getInstance()
        val defaultValue = manager.defaults["local_push_in_progress"] as String
        val value = manager.getStringValue("local_push_in_progress", defaultValue)
        // An empty remote value falls back to the default, so "ON" enables the push while "off" or
        // any other text disables it.
        return if (!TextUtils.isEmpty(value)) "on".equals(value, true) else "on".equals(defaultValue, true)
    }

    override fun getTypeName(): String = "PushTypeInProgress"

    /**
     * The slot is 21:30.
     */
    override fun getHour(): Int = 21
    override fun getIntervalDays(): Int = 0
    override fun getMinute(): Int = 30
}
