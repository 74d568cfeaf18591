/*
 * Holds a server timestamp in seconds and turns it into a calendar date in the device's default
 * time zone.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import java.util.Calendar

@JsonObject
data class ServerData(
    @JsonField(name = ["timestamp"])
    var timestamp: Long = 0,
) {

    val date: Triple<Int, Int, Int>//year, month, day
        get() {
            val calendar = Calendar.getInstance()
            // A timestamp of 0 or below leaves the calendar at the current time. Otherwise seconds
            // become milliseconds, so 86400 gives 86,400,000 ms, which is 1970-01-02 in a UTC
            // zone.
            if (timestamp > 0) {
                calendar.timeInMillis = timestamp * 1000
            }
            val year = calendar.get(Calendar.YEAR)
            // Calendar.MONTH counts from 0, so January becomes 1.
            val month = calendar.get((Calendar.MONTH)) + 1
            val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
            return Triple(year, month, dayOfMonth)
        }

    override fun toString(): String {
        return "ServerData(timestamp=$timestamp)"
    }

}
