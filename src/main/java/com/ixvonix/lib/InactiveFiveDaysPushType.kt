/*
 * Defines a local push type scheduled for hour 9 every five days, which is due only when the
 * remote flag reads "on" and five full days have passed since the last open.
 */
package com.ixvonix.lib

import android.text.TextUtils
import com.norsalix.art.utils.FirebaseRemoteConfigManager
import java.util.concurrent.TimeUnit

object InactiveFiveDaysPushType : LocalPushType() {

    override fun getTypeName(): String {
        return "PushTypeInactive5Days"
    }

    override fun getHour(): Int {
        return 9
    }

    public override fun getIntervalDays(): Int {
        return 5
    }

    /**
     * Example: with the flag "on" and the last open four days ago, the elapsed time is below
     * TimeUnit.DAYS.toMillis(5), so it returns false. At exactly five days it returns true.
     */
    override fun isDue(lastOpenLogTime: Long): Boolean {
        val manager = FirebaseRemoteConfigManager.InstanceProvider.getInstance()
        val defaultValue = manager.defaults["local_push_inactive_5_days"] as String
        val configValue = manager.getStringValue("local_push_inactive_5_days", defaultValue)
        // A non-empty remote value decides; otherwise the bundled default does
        return (if (!TextUtils.isEmpty(configValue)) "on".equals(configValue, ignoreCase = true)
                else "on".equals(defaultValue, ignoreCase = true)) && System.currentTimeMillis() - lastOpenLogTime >= TimeUnit.DAYS.toMillis(5L)
    }
}
