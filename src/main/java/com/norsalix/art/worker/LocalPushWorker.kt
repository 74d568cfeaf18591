/*
 * A WorkManager job that shows at most one local push notification per hour, then enqueues its own
 * next run. Each run picks a push type when the current minute matches that type's slot and the
 * type says it is due. The in-progress type uses fixed text. Other types take a random entry
 * parsed from a remote config JSON list, or fixed default text when none qualifies. The
 * notification is posted by PushNotificationTask on a background coroutine; the run then logs an
 * event, stores the push time, passes preference data to CloudSyncManager and reschedules.
 */
package com.norsalix.art.worker

import com.ixvonix.lib.EventLogger
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.work.OneTimeWorkRequest
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import com.ixvonix.lib.AllUsersPushType as AllUsersPush
import com.ixvonix.lib.AppLog
import com.ixvonix.lib.CloudSyncManager
import com.ixvonix.lib.ErrorReporter
import com.ixvonix.lib.InactiveThreeDaysPushType as Inactive3DaysPush
import com.ixvonix.lib.InactiveFiveDaysPushType as Inactive5DaysPush
import com.ixvonix.lib.LocalPushType
import com.ixvonix.lib.PushTypeInProgress as InProgressPush
import com.ixvonix.lib.PreferenceUtils
import com.ixvonix.lib.PushInfo
import com.ixvonix.lib.PushNotificationTask
import com.norsalix.art.activity.SplashActivity
import com.norsalix.art.utils.FirebaseRemoteConfigManager
import java.util.Calendar
import java.util.Collections
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

class LocalPushWorker(appContext: Context, workerParams: WorkerParameters) : Worker(appContext, workerParams) {

    companion object {
        private const val TAG = "LocalPushWorker"

        /**
         * 3,600,000 ms fits in an Int; it is the throttle window used by doWork.
         */
        val hourMillis = TimeUnit.HOURS.toMillis(1).toInt()
        var pushShown = false

        /**
         * Returns null for an absent key, so callers can treat missing and empty values alike with
         * TextUtils.isEmpty.
         */
        fun getStringOrNull(key: String, jobj: JSONObject): String? =
            if (jobj.has(key)) jobj.getString(key) else null

        /**
         * This list is shared across all worker instances in the process; each non-in-progress run
         * clears it and refills it.
         */
        val pushDataList = arrayListOf<PushInfo>()

        // Delay until the nearest upcoming push time, or one day when there is none
        fun getNextCheckDelay(): Int {
            val checkIntervalMillis = hourMillis
            val lastAppLaunchTimestamp = PreferenceUtils.getLong("prefAppLastLaunchTimestamp")
            val nextPushTimestampList = arrayListOf<Long>()
            nextPushTimestampList.add(AllUsersPush.nextShowTime(lastAppLaunchTimestamp))
            nextPushTimestampList.add(Inactive3DaysPush.nextShowTime(lastAppLaunchTimestamp))
            nextPushTimestampList.add(Inactive5DaysPush.nextShowTime(lastAppLaunchTimestamp))
            nextPushTimestampList.add(InProgressPush.nextShowTime(lastAppLaunchTimestamp))

            // The list always holds four values, so the one-day fallback is used only when every
            // type reports Long.MAX_VALUE. Otherwise the delay is the gap from now to the nearest
            // time, converted to Int, which holds up to about 24.8 days of milliseconds.
            val nextPushTimestamp = nextPushTimestampList.minOrNull() ?: Long.MAX_VALUE
            return if (nextPushTimestamp == Long.MAX_VALUE) {
                TimeUnit.DAYS.toMillis(1).toInt()
            } else {
                (nextPushTimestamp - System.currentTimeMillis()).toInt()
            }
        }

        fun reschedule(context: Context) {
            // A fresh scope on the IO dispatcher, not tied to the worker, so the enqueue can
            // finish after doWork returns.
            CoroutineScope(Job().plus(Dispatchers.IO)).launch {
                AppLog.log(TAG, "reschedule")
                // A failure while computing the delay or enqueuing is logged and reported, and
                // nothing is thrown to the caller.
                try {
                    val timeDelayOfNextCheck = getNextCheckDelay()
                    AppLog.log(TAG, "next check time from now: $timeDelayOfNextCheck")
                    val uploadWorkRequest = OneTimeWorkRequest.Builder(LocalPushWorker::class.java)
                        .setInitialDelay(timeDelayOfNextCheck.toLong(), TimeUnit.MILLISECONDS)
                        .build()
                    // This is a plain enqueue, not unique work, so each call adds another pending
                    // request.
                    WorkManagerImpl.getInstance(context.applicationContext).enqueue(Collections.singletonList(uploadWorkRequest))
                } catch (e: Exception) {
                    AppLog.log(TAG, "e ${e.localizedMessage}")
                    ErrorReporter.report(e)
                }
            }
        }
    }

    override fun doWork(): Result {
        AppLog.log(TAG, "doWork run")
        val ctx = applicationContext
        // currentPush stays null when the run is throttled or no slot matches; then no
        // notification is shown, but the run still reschedules.
        var currentPush: LocalPushType? = null

        // At most one local push per hour
        if (System.currentTimeMillis() - PreferenceUtils.getLong(ctx, "prefAppLastLocalPushTimestamp") >= hourMillis) {
            // Hour and minute must match exactly (12:00, 21:00, 09:00 or 21:30), so a run outside
            // those minutes shows nothing. At 21:00, if the three-day type is not due, the 21:30
            // branch still fails on its minute and the run falls through to "others".
            val hour = Calendar.getInstance()[Calendar.HOUR_OF_DAY]
            val minute = Calendar.getInstance()[Calendar.MINUTE]
            val lastAppLaunchTimestamp = PreferenceUtils.getLong("prefAppLastLaunchTimestamp")

            if (hour == 12 && minute == 0 && AllUsersPush.isTimeToShow(lastAppLaunchTimestamp)) {
                AppLog.log(TAG, "Check to show notification: all user")
                currentPush = AllUsersPush
            } else if (hour == 21 && minute == 0 && Inactive3DaysPush.isTimeToShow(lastAppLaunchTimestamp)) {
                AppLog.log(TAG, "Check to show notification: inactive 3 days")
                currentPush = Inactive3DaysPush
            } else if (hour == 9 && minute == 0 &&  Inactive5DaysPush.isTimeToShow(lastAppLaunchTimestamp)) {
                AppLog.log(TAG, "Check to show notification: inactive 5 days")
                currentPush = Inactive5DaysPush
            } else if (hour == 21 && minute == 30 &&  InProgressPush.isTimeToShow(lastAppLaunchTimestamp)) {
                AppLog.log(TAG, "Check to show notification: in progress")
                currentPush = InProgressPush
            } else {
                AppLog.log(TAG, "Check to show notification: others")
            }
        }

        currentPush?.let {
            AppLog.log(TAG, "showNotification ${it.typeName()}")
            val toBePushed: PushInfo
            // The in-progress type uses fixed text with key "local" and no banner, and skips the
            // remote list.
            if (it == InProgressPush) {
                toBePushed = PushInfo("\uD83D\uDC48\uD83D\uDC48You have pictures in progress", "Color it, you will relax \uD83D\uDC8B\uD83D\uDC8B\uD83D\uDC8B", "local", null)
            } else {
                // Clearing the list stops entries from an earlier run from being added twice.
                pushDataList.clear()
                val manager = FirebaseRemoteConfigManager.getInstance()
                // The defaults map must hold a String under this key; the cast throws otherwise,
                // and doWork does not catch that.
                val defaultStr = manager.defaults["local_push_data_list"] as String
                val pushDataJson = manager.getStringValue("local_push_data_list", defaultStr)
                // An empty value is only reported. Parsing it then throws a JSONException, which
                // is caught below and leaves the list empty, so the default push is used.
                if (TextUtils.isEmpty(pushDataJson)) {
                    ErrorReporter.report(RuntimeException("Local push list data is empty"))
                }

                // A lookup failure falls back to English.
                val deviceLanguage = try {
                    Locale.getDefault().language
                } catch (e: Exception) {
                    "en"
                }
                try {
                    // Expected shape:
                    // {"to_push":{"data":[{"item_key","banner","title":{lang:text},"sub_title":{lang:text}}]}}.
                    // If "to_push" or "data" is missing, the list stays empty.
                    val rootObj = JSONObject(pushDataJson)
                    val toPushObj = if (rootObj.has("to_push")) rootObj.getJSONObject("to_push") else null
                    val dataArray = if (toPushObj?.has("data") == true) toPushObj.getJSONArray("data") else null
                    dataArray?.let { array ->
                        for (i in array.length() - 1 downTo 0) {
                            val jobj = array.getJSONObject(i)
                            // Inside this block, it is the JSON entry; it shadows the push type
                            // used outside.
                            jobj?.let {
                                val itemKey = getStringOrNull("item_key", it)
                                val banner = getStringOrNull("banner", it)
                                val titleObj = if (it.has("title")) it.getJSONObject("title") else null
                                val subtitleObj = if (it.has("sub_title")) it.getJSONObject("sub_title") else null
                                // Uses the device-language text, then English, and is null if
                                // neither exists.
                                val title = if (titleObj != null) {
                                    var t = getStringOrNull(deviceLanguage, titleObj)
                                    if (TextUtils.isEmpty(t)) {
                                        t = getStringOrNull("en", titleObj)
                                    }
                                    t
                                } else {
                                    null
                                }
                                val subtitle = if (subtitleObj != null) {
                                    var t = getStringOrNull(deviceLanguage, subtitleObj)
                                    if (TextUtils.isEmpty(t)) {
                                        t = getStringOrNull("en", subtitleObj)
                                    }
                                    t
                                } else {
                                    null
                                }
                                // An entry missing or empty in any of the four fields is dropped.
                                if (!TextUtils.isEmpty(itemKey) && !TextUtils.isEmpty(banner) && !TextUtils.isEmpty(title) && !TextUtils.isEmpty(subtitle)) {
                                    pushDataList.add(0, PushInfo(title, subtitle, itemKey, banner))
                                }
                            }
                        }
                    }
                } catch (e: JSONException) {
                    // A parse error stops the loop, but entries added before it stay in the list.
                    AppLog.log(TAG, "JSONException ${e.message}")
                    ErrorReporter.report(RuntimeException("Local push parse json exception, ${e.message}"))
                }

                if (pushDataList.isNotEmpty()) {
                    // nextInt(0, size) already yields 0 to size - 1 (for example 0, 1 or 2 when
                    // size is 3), so the clamping below leaves the index unchanged.
                    var index = Random.Default.nextInt(0, pushDataList.size)
                    if (index < 0) {
                        index = 0
                    } else if (index >= pushDataList.size) {
                        index = pushDataList.size - 1
                    }
                    AppLog.log(TAG, "getRandomPushData index = $index")

                    // This uses the same default as an empty list: key "5" and no banner.
                    toBePushed = pushDataList.getOrNull(index) ?: PushInfo("\uD83D\uDE3BClaim the New pictures!!❤️", "Complete your amazing artwork right now!\uD83C\uDF08", "5", null)
                } else {
                    toBePushed = PushInfo("\uD83D\uDE3BClaim the New pictures!!❤️", "Complete your amazing artwork right now!\uD83C\uDF08", "5", null)
                }
            }

            AppLog.log(TAG, "toBePushed ${toBePushed.title} ${toBePushed.subtitle} ${toBePushed.banner}")
            AppLog.log(TAG, "show ${toBePushed.key}")
            // A null title or subtitle becomes an empty string.
            val subject = toBePushed.title
                ?: ""
            val body = toBePushed.subtitle
                ?: ""

            val intent = Intent(ctx, SplashActivity::class.java)
            // The extra holds the key and the type name separated by a space.
            intent.putExtra("EXTRA_LOCAL_PUSH_INFO", "${toBePushed.key} ${it.typeName()}")
            // With request code 0 and FLAG_UPDATE_CURRENT, every local push shares one
            // PendingIntent whose extras are replaced by the latest push. Android 12 and later
            // require the mutability flag.
            val flag = PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            val contentIntent = PendingIntent.getActivity(ctx, 0, intent, flag)

            // All three holders start empty and are handed to PushNotificationTask.
            val bm1 = AtomicReference<Bitmap?>()
            val bm2 = AtomicReference<Bitmap?>()
            val bm3 = AtomicReference<Bitmap?>()

            // The task runs on a detached IO coroutine, so doWork goes on without waiting. The
            // event, timestamp and reschedule happen whether or not the notification is posted.
            CoroutineScope(Job()).launch(Dispatchers.IO) {
                PushNotificationTask(
                    it,
                    this@LocalPushWorker,
                    bm2,
                    toBePushed,
                    bm1,
                    bm3,
                    subject,
                    body,
                    contentIntent
                ).run()
            }

            val key = toBePushed.key
            if (it == InProgressPush) {
                EventLogger.logEvent("InProgress_AutoPush_show")
            } else {
                // For remote-list pushes, the event records the key ("not set" if null), a label
                // for the user group, the device manufacturer and the SDK level.
                EventLogger.logEvent(Bundle().apply {
                    putString("type", key ?: "not set")
                    val test =
                        if (it == AllUsersPush) "all" else if (it == Inactive3DaysPush) "3day" else if (it == Inactive5DaysPush) "5day" else ""
                    putString("user", test)

                    putString("MANUFACTURER", Build.MANUFACTURER)
                    putString("SDK_INT", "${Build.VERSION.SDK_INT}")
                }, "LocalPush_show")
            }

            // This timestamp drives the one-hour gate on the next run.
            PreferenceUtils.putLong(ctx, "prefAppLastLocalPushTimestamp", System.currentTimeMillis())
            CloudSyncManager.uploadDataOrPromptLogin(ctx, "type_shared_preference")
        }

        // Every run reschedules, whether or not a push was shown, so the chain of one-time
        // requests continues.
        reschedule(ctx)

        AppLog.log(TAG, "doWork finished")
        // The run always reports success, so WorkManager never retries it; errors are only logged
        // or reported.
        return Result.Success()
    }

}
