/*
 * Defines a local push for users inactive at least three days, scheduled for hour 21 and gated by
 * the remote config flag local_push_inactive_3_days.
 */
package com.ixvonix.lib

import android.text.TextUtils
import com.norsalix.art.utils.FirebaseRemoteConfigManager
import java.util.concurrent.TimeUnit

/**
 * 不活跃3天的用户
 */
object InactiveThreeDaysPushType : LocalPushType() {

    override fun getIntervalDays(): Int = 3

    override fun getHour(): Int = 21

    override fun getTypeName(): String = "PushTypeInactive3Days"

    override fun isDue(lastTimeActive: Long): Boolean {
        val manager = FirebaseRemoteConfigManager.getInstance()
        val defaultValue = manager.defaults["local_push_inactive_3_days"] as String
        val remoteConfigValue = manager.getStringValue(
            "local_push_inactive_3_days",
            defaultValue
        )
        // An empty remote value falls back to the bundled default, and only the text "on" in any
        // letter case enables the push.
        val launch = if (!TextUtils.isEmpty(remoteConfigValue)) {
            "on".equals(remoteConfigValue, ignoreCase = true)
        } else {
            "on".equals(defaultValue, ignoreCase = true)
        }
        // Example: last active exactly 72 hours ago gives a gap equal to three days in
        // milliseconds, which passes the >= check.
        return launch && System.currentTimeMillis() - lastTimeActive >= TimeUnit.DAYS.toMillis(3)
    }

}
