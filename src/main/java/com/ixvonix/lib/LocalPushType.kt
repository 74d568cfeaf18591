package com.ixvonix.lib

import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * A kind of local re-engagement notification: its daily time slot, the days of inactivity it
 * waits for, and the remote-config switch checked in [isDue].
 */
abstract class LocalPushType {

    /** Name carried in the notification's intent and in the logs. */
    abstract fun getTypeName(): String

    /** Hour of day of the slot. */
    abstract fun getHour(): Int

    /** Minute of the slot. */
    open fun getMinute(): Int = 0

    /** Days since the last launch before the push may show. */
    open fun getIntervalDays(): Int = 0

    /** Whether the switch is on and the user qualifies, given the last launch time. */
    abstract fun isDue(lastLaunchTimestamp: Long): Boolean

    /**
     * Same as getTypeName().
     */
    fun typeName(): String = getTypeName()

    /**
     * Same as isDue().
     */
    fun isTimeToShow(lastLaunchTimestamp: Long): Boolean = isDue(lastLaunchTimestamp)

    /**
     * The first slot at or after both now and the end of the inactivity interval.
     */
    fun nextShowTime(lastLaunchTimestamp: Long): Long {
        // Example: interval 2 days, last launch Monday 09:00, now Monday 10:00 gives earliest
        // Wednesday 09:00. With hour 20 the result is Wednesday 20:00.
        val earliest = maxOf(System.currentTimeMillis(), lastLaunchTimestamp + TimeUnit.DAYS.toMillis(getIntervalDays().toLong()))
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = earliest
        calendar.set(Calendar.HOUR_OF_DAY, getHour())
        calendar.set(Calendar.MINUTE, getMinute())
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        // A slot already past on that day moves to the next day. With hour 8 and earliest
        // Wednesday 09:00, the result is Thursday 08:00.
        if (calendar.timeInMillis < earliest) {
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }
        return calendar.timeInMillis
    }
}
