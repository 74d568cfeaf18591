package com.ixvonix.lib

import android.app.job.JobScheduler

/**
 * Keeps the system job scheduler once it has been looked up.
 */
object JobSchedulerHolder {
    /**
     * Null until a caller stores the scheduler, so every reader must handle null.
     */
    @JvmStatic
    var jobScheduler: JobScheduler? = null
}
