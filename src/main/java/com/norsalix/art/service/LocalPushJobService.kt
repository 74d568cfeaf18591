/*
 * Schedules one persisted JobScheduler job that wakes the app around the earliest due local push
 * and then schedules the next wake-up. onStartJob hands off to reschedule, which gets a delay from
 * getNextCheckDelay, replaces job 130 with a new one and samples failures to Crashlytics. The
 * scheduler instance is cached in the shared JobSchedulerHolder, so later calls reuse it.
 */
package com.norsalix.art.service

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context
import android.os.Build
import android.os.PersistableBundle
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixvonix.lib.AllUsersPushType as FirstLocalPush
import com.ixvonix.lib.AppLog
import com.ixvonix.lib.InactiveFiveDaysPushType as FourthLocalPush
import com.ixvonix.lib.JobSchedulerHolder
import com.ixvonix.lib.PreferenceUtils
import com.ixvonix.lib.InactiveThreeDaysPushType as ThirdLocalPush
import com.ixvonix.lib.PushTypeInProgress as SecondLocalPush
import com.norsalix.art.utils.FirebaseRemoteConfigManager
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

@SuppressLint("SpecifyJobSchedulerIdRange")
@TargetApi(Build.VERSION_CODES.O)
class LocalPushJobService: JobService() {
    /**
     * Returning true tells the system that work continues on the coroutine. jobFinished(params,
     * false) then ends the job without asking for a retry. reschedule returns as soon as it has
     * launched its own coroutine.
     */
    override fun onStartJob(params: JobParameters): Boolean {
        CoroutineScope(Dispatchers.IO).launch {
            reschedule(this@LocalPushJobService)
            jobFinished(params, false)
        }
        return true
    }

    /**
     * Returning true asks the system to run the job again if it is stopped before jobFinished is
     * called.
     */
    override fun onStopJob(parameters: JobParameters?): Boolean = true

    companion object {
        @JvmField
        val pendingJobs = arrayListOf<JobParameters>()

        @JvmStatic
        @Throws(JSONException::class)
        fun getStringIfPresent(key: String, json: JSONObject): String? {
            return if (!json.has(key)) {
                null
            } else {
                json.getString(key)
            }
        }

        @JvmField
        var enabled = false
        @JvmField
        val intervalMillis = TimeUnit.HOURS.toMillis(1).toInt()
        @JvmField
        val periodMillis = TimeUnit.HOURS.toMillis(1).toInt()
        /**
         * Takes the smallest non-null show time from the four push types and returns the time from
         * now until then. Example: the earliest push is at now + 30 minutes, so the result is
         * 1,800,000. The result is negative when that time has already passed.
         */
        fun getNextCheckDelay(): Int {
            val prefAppLastLaunchTimestamp =
                PreferenceUtils.getLong("prefAppLastLaunchTimestamp")
            // Earliest upcoming push time among the local push types
            val nextPushTime = listOfNotNull(
                FirstLocalPush.nextShowTime(prefAppLastLaunchTimestamp),
                ThirdLocalPush.nextShowTime(prefAppLastLaunchTimestamp),
                FourthLocalPush.nextShowTime(prefAppLastLaunchTimestamp),
                SecondLocalPush.nextShowTime(prefAppLastLaunchTimestamp)
            ).minOrNull() ?: Long.MAX_VALUE
            // Long.MAX_VALUE only appears when every type returned null; the delay then falls back
            // to one day (86,400,000).
            return if (nextPushTime == Long.MAX_VALUE) {
                TimeUnit.DAYS.toMillis(1)
            } else {
                (nextPushTime - System.currentTimeMillis())
            }.toInt()
        }

        fun reschedule(context: Context?) {
            // Uses its own SupervisorJob scope, so the caller never waits, and a failure here does
            // not cancel other work.
            CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
                AppLog.log("LocalPushJobService", "reschedule")
                try {
                    val delay = getNextCheckDelay()

                    AppLog.log("LocalPushJobService", "next check time from now: $delay")

                    // The job may run any time from delay to delay + one hour. With a delay of
                    // 1,800,000 the deadline is 5,400,000, a window of 30 to 90 minutes.
                    val deadline = intervalMillis + delay
                    if (context != null) {
                        if (JobSchedulerHolder.jobScheduler == null) {
                            JobSchedulerHolder.jobScheduler =
                                context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler?
                        }
                        val scheduler = JobSchedulerHolder.jobScheduler
                        if (scheduler != null) {
                            // 130 is the job id of this service
                            scheduler.cancel(130)
                            // Cancelling first leaves at most one pending job with this id.
                            val builder = JobInfo.Builder(
                                130,
                                ComponentName(context, LocalPushJobService::class.java)
                            )
                            builder.setMinimumLatency(delay.toLong())
                            builder.setOverrideDeadline(deadline.toLong())
                            builder.setBackoffCriteria(30000L, JobInfo.BACKOFF_POLICY_LINEAR)
                            val bundle = PersistableBundle()
                            bundle.putBoolean("jsm_manual_periodic", true)
                            builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                            builder.setRequiresDeviceIdle(false)
                            builder.setRequiresCharging(false)
                            // A persisted job survives device reboot, which requires the
                            // RECEIVE_BOOT_COMPLETED permission.
                            builder.setPersisted(true)
                            builder.setExtras(bundle)
                            scheduler.schedule(builder.build())
                        }
                    }

                } catch (e: Exception) {
                    AppLog.log("LocalPushJobService", "e " + e.localizedMessage)
                    val manager = FirebaseRemoteConfigManager.getInstance()
                    // A ratio of 0 or less counts as 100, so every error is reported. A ratio of
                    // 25 reports only when the random value in 0..99 is below 25, about a quarter
                    // of the time.
                    val ratio = manager.getLongValue(
                        "non_fatal_report_ratio",
                        manager.defaults["non_fatal_report_ratio"] as Long
                    )
                    // Only a sampled percentage of non-fatal errors is reported
                    if ((if (ratio <= 0L) 100L else ratio).toInt() > Random.nextInt(0, 100)) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
            }
        }
    }
}
