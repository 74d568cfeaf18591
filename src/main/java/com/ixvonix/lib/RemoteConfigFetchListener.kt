/*
 * Runs when a remote-config fetch completes and applies the fetched values to app-wide settings.
 * On success it records the fetch time and notifies the config, then runs a one-time setup block
 * guarded by FirebaseRemoteConfigManager.isInitialized. That block may switch the picture list,
 * assign and track the library-completion A/B test, apply the block-canary and reduced-ad JSON
 * configs, and set the store, badge and ad-order state. The guard flag is set only after every
 * step succeeds. A failed fetch only loads the mediation ad orders.
 */
package com.ixvonix.lib

import android.os.Build
import android.os.Bundle
import android.os.Looper
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.norsalix.art.PaintingApplication
import com.norsalix.art.activity.BaseBillingActivity
import com.norsalix.art.utils.FirebaseRemoteConfigManager
import com.norsalix.art.utils.LibraryPrefs
import org.json.JSONObject
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * Listener for a fetch task; it reads and updates the fetch time, config and ad orders held by the
 * given manager.
 */
class RemoteConfigFetchListener(val manager: FirebaseRemoteConfigManager) : OnCompleteListener<Any> {

    override fun onComplete(task: Task<Any>) {
        if (task.isSuccessful) {
            // The fetch time is stored before onFetchSuccess runs, so anything reading
            // lastFetchTime from that callback sees this fetch.
            manager.lastFetchTime = System.currentTimeMillis()
            manager.remoteConfig!!.onFetchSuccess()
            // The flag is set only at the end of this block, so an exception in any step leaves it
            // false and a later successful completion runs the whole block again.
            if (!FirebaseRemoteConfigManager.isInitialized) {
                FirebaseWrapper.initialize()
                // When the feature flag is off, the remote picture_blocks_test value is never read
                // and the list switch below cannot happen.
                val isPictureBlock = if (FeatureFlags.isPictureBlocksEnabled()) {
                    manager.getBooleanValue("picture_blocks_test", manager.defaults["picture_blocks_test"] as Boolean)
                } else {
                    false
                }
                // The stored flag is set before the switch, so the switch happens at most once
                // while that preference stays set.
                if (isPictureBlock && !PreferenceUtils.getBoolean("prefPictureBlocksTest", false)) {
                    PreferenceUtils.putBoolean("prefPictureBlocksTest", true)
                    val appContext = FirebaseRemoteConfigManager.InstanceProvider.appContext
                    val listKey = PictureListManager.blocksTestListKey
                    val listLoader = PictureListManager.getInstance()
                    // Reload only when switching to another list
                    if (listLoader.listKey != listKey) {
                        listLoader.listKey = listKey
                        listLoader.load(appContext, true, true)
                    }
                }
                val context = FirebaseRemoteConfigManager.InstanceProvider.appContext
                if (PreferenceUtils.getBoolean(context, "prefShowCompleteInLibraryDoAbTest", false)) {
                    // A subject type is chosen only when none is stored yet; any remote value
                    // other than "on" or "off" maps to "ignore".
                    if (!PreferenceUtils.contains(context, "prefShowCompleteInLibrarySubjectType")) {
                        val configManager = FirebaseRemoteConfigManager.InstanceProvider.getInstanceWithContext(context)
                        val options = configManager.getStringValue("show_complete_in_library", configManager.defaults["show_complete_in_library"] as String)
                        when (options) {
                            "on" -> LibraryPrefs.setShowCompleteInLibrary(context, "on")
                            "off" -> LibraryPrefs.setShowCompleteInLibrary(context, "off")
                            else -> LibraryPrefs.setShowCompleteInLibrary(context, "ignore")
                        }
                    }

                    val trackTime = PreferenceUtils.getLong(context, "prefShowCompleteInLibraryRetentionTestLastTrackTime")
                    val diff = System.currentTimeMillis() - trackTime
                    // Counts whole days since the last logged event, so 23 hours gives 0 and no
                    // event, while 25 hours gives 1 and an event.
                    val shouldTrackEvent = (diff / TimeUnit.DAYS.toMillis(1)).toInt() > 0
                    val optionStr = if (shouldTrackEvent) PreferenceUtils.getString(context, "prefShowCompleteInLibrarySubjectType") else null
                    // Users whose stored subject type is "ignore" or anything else never log
                    // retention events.
                    if (shouldTrackEvent && (optionStr == "on" || optionStr == "off")) {
                        var count: Int
                        if (!PreferenceUtils.contains(context, "prefShowCompleteInLibraryRetentionTestFirstTrackTime")) {
                            PreferenceUtils.putLong(context, "prefShowCompleteInLibraryRetentionTestFirstTrackTime", System.currentTimeMillis())
                            count = 1
                        } else {
                            val firstTrackTime = PreferenceUtils.getLong(context, "prefShowCompleteInLibraryRetentionTestFirstTrackTime")
                            // The day number starts at 1, so 3.5 days after the first event gives
                            // 3 + 1 = 4 and the logged value "4_on" or "4_off".
                            count = ((System.currentTimeMillis() - firstTrackTime) / TimeUnit.DAYS.toMillis(1)).toInt() + 1
                        }
                        // The last-track time is updated only when an event is logged, so after
                        // day 7 no further events are logged.
                        if (count <= 7) {
                            val bundle = Bundle()
                            bundle.putString("day_type", "${count}_$optionStr")
                            EventLogger.logEvent(bundle, "RetentionAbTest")
                            PreferenceUtils.putLong(context, "prefShowCompleteInLibraryRetentionTestLastTrackTime", System.currentTimeMillis())
                        }
                    }
                }
                applyBlockCanaryConfig()
                applyReduceAdCompConfig()
                BaseBillingActivity.newStoreEnabled = manager.isIapUiTestEnabled
                // The cast throws if groupId is not a String, and the guard flag then stays false.
                val badgeGroupId = manager.getBadgeQuestConfig().groupId as String
                BadgeQuestStore.groupId = badgeGroupId
                TaskListLoader(arrayListOf("BadgeQuest" to BadgeQuestStore.groupId))
                manager.loadMediationAdOrders()
                FirebaseRemoteConfigManager.isInitialized = true
            }
        } else {
            // A failed fetch still loads ad orders, using whatever values the config already
            // holds.
            manager.loadMediationAdOrders()
        }
    }

    /**
     * Reads block_canary_config as JSON. An empty string stops the controller. An object without
     * "configs" stops the monitor directly. Otherwise the top-level object is applied, then each
     * entry in "configs" that passes the memory, device and sample filters.
     */
    private fun applyBlockCanaryConfig() {
        val context = FirebaseRemoteConfigManager.InstanceProvider.appContext
        try {
            val configManager = FirebaseRemoteConfigManager.InstanceProvider.getInstance()
            val jsonStr = configManager.getStringValue("block_canary_config", configManager.defaults["block_canary_config"] as String)
            if (jsonStr.isEmpty()) {
                BlockCanaryController.stop()
                return
            }
            val jsonObj = JSONObject(jsonStr)
            // The monitor is stopped by hand only if it is running: main-looper message logging is
            // cleared and each non-null sampler is stopped.
            if (!jsonObj.has("configs")) {
                val monitor = BlockMonitor.getInstance()
                if (monitor.isRunning) {
                    monitor.isRunning = false
                    Looper.getMainLooper().setMessageLogging(null)
                    BlockSamplers.stackSampler?.stop()
                    BlockSamplers.cpuSampler?.stop()
                    BlockSamplers.looperSampler?.stop()
                }
                return
            }
            // The top-level object is applied first, and matching entries are applied on top of it
            // below.
            BlockCanaryController.applyConfig(jsonObj)
            val configs = jsonObj.getJSONArray("configs")
            // Each entry that passes the filters starts or stops the controller, so the last such
            // entry decides the final state; skipped entries change nothing.
            for (i in 0 until configs.length()) {
                try {
                    val config = configs.getJSONObject(i)
                    // Skip entries whose memory limit is below the device memory
                    if (config.has("mem")) {
                        val mem = config.getInt("mem")
                        // totalMemGb is multiplied by 1024 before the comparison with "mem"; a
                        // non-positive "mem" disables this check.
                        if (mem > 0 && PaintingApplication.totalMemGb * 1024 > mem) {
                            // With totalMemGb 4 the device value is 4096, so an entry with mem
                            // 3072 is skipped and one with mem 6144 is kept.
                            continue
                        }
                    }
                    // Without a "devices" key an entry applies to every device; otherwise it needs
                    // "all" or the device name, compared case-insensitively.
                    if (config.has("devices")) {
                        val devices = config.getJSONArray("devices")
                        var isInDevices = false
                        for (j in 0 until devices.length()) {
                            val device = devices.getString(j)
                            if (device.equals("all", ignoreCase = true) || device.equals(Build.DEVICE, ignoreCase = true)) {
                                isInDevices = true
                                break
                            }
                        }
                        if (!isInDevices) {
                            continue
                        }
                    }
                    // sample is a percentage that defaults to 100.
                    val sample = if (config.has("sample")) config.getInt("sample") else 100
                    val isRandomSample = if (config.has("randomSample")) config.getBoolean("randomSample") else false
                    // Stable per-device bucket unless random sampling is requested
                    val baseHash = if (isRandomSample) {
                        BlockCanaryController.randomSampleValue
                    } else {
                        abs(CloudSyncManager.getDeviceId(context).hashCode()) % 10000
                    }
                    // sample * 100 scales the percentage to the 0–9999 bucket range: sample 25
                    // gives 2500, so bucket 1800 starts and bucket 3100 stops; sample 100 gives
                    // 10000, which passes every bucket.
                    if (sample * 100 >= baseHash) {
                        BlockCanaryController.applyConfig(config)
                        BlockCanaryController.start()
                    } else {
                        BlockCanaryController.stop()
                    }
                } catch (e: Exception) {
                    BlockCanaryController.stop()
                    e.printStackTrace()
                }
            }
        } catch (e: Throwable) {
            BlockCanaryController.stop()
            e.printStackTrace()
            ErrorReporter.report(e)
        }
    }

    /**
     * Uses the same JSON layout and the same filters as the block-canary config, but only switches
     * ReduceAdCompController on or off.
     */
    private fun applyReduceAdCompConfig() {
        val context = FirebaseRemoteConfigManager.InstanceProvider.appContext
        try {
            val configManager = FirebaseRemoteConfigManager.InstanceProvider.getInstance()
            val jsonStr = configManager.getStringValue("reduce_ad_comp", configManager.defaults["reduce_ad_comp"] as String)
            if (jsonStr.isEmpty()) {
                ReduceAdCompController.disable()
                return
            }
            val jsonObj = JSONObject(jsonStr)
            if (!jsonObj.has("configs")) {
                // Without "configs" the flag is cleared directly instead of calling disable().
                ReduceAdCompController.isEnabled = false
                return
            }
            // Read only; the values are not kept
            if (jsonObj.has("timeout")) {
                jsonObj.getLong("timeout")
            }
            if (jsonObj.has("interval")) {
                jsonObj.getLong("interval")
            }
            val configs = jsonObj.getJSONArray("configs")
            // As above, the last entry that passes the filters decides whether the controller ends
            // enabled.
            for (i in 0 until configs.length()) {
                try {
                    val config = configs.getJSONObject(i)
                    // Skip entries whose memory limit is below the device memory
                    if (config.has("mem")) {
                        val mem = config.getInt("mem")
                        if (mem > 0 && PaintingApplication.totalMemGb * 1024 > mem) {
                            continue
                        }
                    }
                    if (config.has("devices")) {
                        val devices = config.getJSONArray("devices")
                        var isInDevices = false
                        for (j in 0 until devices.length()) {
                            val device = devices.getString(j)
                            if (device.equals("all", ignoreCase = true) || device.equals(Build.DEVICE, ignoreCase = true)) {
                                isInDevices = true
                                break
                            }
                        }
                        if (!isInDevices) {
                            continue
                        }
                    }
                    val sample = if (config.has("sample")) config.getInt("sample") else 100
                    val isRandomSample = if (config.has("randomSample")) config.getBoolean("randomSample") else false
                    // Stable per-device bucket unless random sampling is requested
                    val baseHash = if (isRandomSample) {
                        ReduceAdCompController.randomSampleValue
                    } else {
                        abs(CloudSyncManager.getDeviceId(context).hashCode()) % 10000
                    }
                    // Same bucket rule as the block-canary config: sample 25 enables the feature
                    // for buckets 0 through 2500.
                    if (sample * 100 >= baseHash) {
                        // Read only; the values are not kept
                        if (config.has("timeout")) {
                            config.getLong("timeout")
                        }
                        if (config.has("interval")) {
                            config.getLong("interval")
                        }
                        ReduceAdCompController.enable()
                    } else {
                        ReduceAdCompController.disable()
                    }
                } catch (e: Exception) {
                    ReduceAdCompController.disable()
                    e.printStackTrace()
                }
            }
        } catch (e: Throwable) {
            ReduceAdCompController.disable()
            e.printStackTrace()
            ErrorReporter.report(e)
        }
    }
}
