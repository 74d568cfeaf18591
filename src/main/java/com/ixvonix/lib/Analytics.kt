package com.ixvonix.lib

import android.annotation.SuppressLint
import android.content.Context

/**
 * State for the app's own event report: the user type, the report header and whether events also
 * go to the report server.
 */
object Analytics {
    @SuppressLint("StaticFieldLeak")
    @JvmField
    var context: Context? = null

    /** "new" until an earlier launch is known, then "old". */
    @JvmField
    var userType = "new"

    @JvmField
    var reportToServer = false

    /**
     * One shared header. Its fields change in place while the header object itself is never
     * replaced.
     */
    @JvmField
    val eventReport = EventReportHeader()

    /** Fields sent with every event report. */
    class EventReportHeader {
        var packageName: String = ""
        var country: String = ""
        // Stays 0 until something sets it.
        var version: Int = 0
        var uid: String = ""
    }
}
