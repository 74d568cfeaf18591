/*
 * Wraps a remote config client as a process-wide singleton that answers typed questions about ad
 * pacing, mediation ad orders, task lists and feature switches, with fallbacks to an in-app
 * defaults map. Most reads follow the same precedence: a string forced in preferences under
 * "prefFirebaseForceValue_<key>" wins, then the client's value when its source is non-zero, then
 * the caller's or the map's default. The companion builds the flavor-dependent default strings,
 * and the constructor fills the defaults map from them, registers it with the client and starts a
 * fetch, delay and activate chain. getAdController and getLongValue share lastValues, so a changed
 * ad-frequency value clears the stored per-placement ad counters. Typed getters parse the returned
 * JSON and fall back to the default or a hard-coded value when parsing fails.
 */
package com.norsalix.art.utils

import com.ixvonix.lib.EventLogger
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.bluelinelabs.logansquare.LoganSquare
import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.google.android.gms.tasks.Tasks
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.internal.c
import com.google.gson.Gson
import com.ixvonix.lib.ActivateContinuation
import com.ixvonix.lib.AdConfig2
import com.ixvonix.lib.AdSourceUtils
import com.ixvonix.lib.AdSpaceRegistry
import com.ixvonix.lib.AdmobInterstitialUnit
import com.ixvonix.lib.AdmobRewardUnit
import com.ixvonix.lib.AppContext
import com.ixvonix.lib.BooleanConstants
import com.google.gson.JsonParser
import com.ixvonix.lib.ConfigClient
import com.ixvonix.lib.ConfigFetchCallable
import com.ixvonix.lib.ConfigGetHandler
import com.ixvonix.lib.ConfigSettings
import com.ixvonix.lib.DelayContinuation
import com.ixvonix.lib.ErrorReporter
import com.ixvonix.lib.FeatureFlags
import com.ixvonix.lib.FetchContinuation
import com.ixvonix.lib.SerializedName as FieldName
import com.ixvonix.lib.FirebaseInit
import com.ixvonix.lib.ImmediateExecutor
import com.ixvonix.lib.InterstitialUnit
import com.ixvonix.lib.AccountState
import com.ixvonix.lib.NativeBannerConfig
import com.ixvonix.lib.PreferenceUtils
import com.ixvonix.lib.RemoteConfigFetchListener
import com.ixvonix.lib.RemoteConfigInit
import com.ixvonix.lib.RemoteConfigProvider
import com.ixvonix.lib.RewardVideoUnit
import com.norsalix.art.PaintingApplication
import com.norsalix.art.ad.AdManager
import com.norsalix.art.model.HalloweenActivityInterval
import com.norsalix.art.model.TaskListConfigInfo
import java.lang.ref.WeakReference
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Construction has side effects: it initialises FirebaseInit, takes the default client, fills
 * defaults, registers them and starts a fetch. Each new instance would repeat all of that, so the
 * companion keeps one in current and hands it out through getInstance.
 */
class FirebaseRemoteConfigManager {
    var lastFetchTime: Long = 0
    /**
     * Assigned once in init from the provider's default client. When it is null, every getter
     * skips the remote branch and answers from forced values or defaults; note that defaults is
     * filled only inside the block that needs this to be non-null.
     */
    var remoteConfig: ConfigClient? = null
    /**
     * Keyed by remote config parameter name, with String, Long or Boolean values. The getters cast
     * with as, so a key's stored type must match its reader: new_user_duration must stay a Long
     * for isNewUser, iap_features_show_enable a Boolean. A key missing from the map makes those
     * casts throw, because null cannot be cast to a non-null type. The same map is passed to
     * setDefaults in init.
     */
    val defaults = HashMap<String, Any>()

    /**
     * Both getAdController and getLongValue compare a newly read value with lastValues and, only
     * for keys in this array, write 0 to the preference counter of every placement in
     * AdConfig2.AD_PLACEMENTS. Adding a pacing key here makes its changes reset counters; leaving
     * it out keeps counters across config updates.
     */
    private val adFrequencyKeys = arrayOf(
        "show_ad_every_n_times_ugc_reward",
        "show_ad_every_n_times_splash_inter",
        "show_ad_every_n_times_theme_inter",
        "show_ad_every_n_times_event_inter",
        "show_ad_every_n_times_gamepreview_inter",
        "show_ad_every_n_times_finishpart_inter",
        "show_ad_every_n_times_mywork_continue_inter",
        "show_ad_every_n_times_finish_inter",
        "show_ad_every_n_times_halfprogress_exit_inter",
        "show_ad_every_n_times_exit_inter",
        "show_ad_every_n_times_continue_inter",
        "show_ad_every_n_times_unlock_reward",
        "show_ad_every_n_times_download_inter",
        "show_lock_color_inter",
        "show_ad_every_n_times_discover_unlock_reward"
    )
    /**
     * Last value seen per key: getAdController stores the toString text of its raw value,
     * getLongValue stores the Long it returns. A reset needs containsKey to be true, so the first
     * read of a key only records it, and counters are cleared no earlier than the second read that
     * sees a different value.
     */
    private val lastValues = HashMap<String, Any?>()

    /**
     * Pacing rule for one ad placement and one user group, filled by getAdController from the
     * "new_user" or "old_user" object of a JSON config. Its defaults (freq 0, not at first time,
     * repeat true) are what a caller gets when neither the remote nor the default JSON can be
     * parsed. The annotations map the snake_case names for LoganSquare and the aliased serializer,
     * while getAdController fills the fields by hand.
     */
    @JsonObject
    data class AdController(
        @JsonField(name = ["freq"]) @FieldName("freq") var freq: Long = 0L,
        // 是否首次出现时显示广告
        @JsonField(name = ["show_at_first_time"]) @FieldName("show_at_first_time") var showAtFirstTime: Boolean = false,
        // 是否允许每次都显示广告
        @JsonField(name = ["repeat"]) @FieldName("repeat") var repeat: Boolean = true
    )

    /**
     * Resolves the raw config string for key, may reset ad counters when the value changed, then
     * parses the group object picked by isNewUser. Example: the value
     * {"new_user":{"freq":3,"show_at_first_time":true,"repeat":true},"old_user":{...}} for a user
     * installed 5 hours ago with new_user_duration 24 gives freq 3, showAtFirstTime true, repeat
     * true. A parse failure falls back to defaults[key]; a second failure, or an empty string,
     * gives a plain AdController().
     */
    fun getAdController(key: String): AdController {
        var value: Any? = null
        // A forced value is stored as a string; when getString returns null the map default is
        // taken instead.
        if (PreferenceUtils.contains(InstanceProvider.appContext, "prefFirebaseForceValue_$key")) {
            value = PreferenceUtils.getString(InstanceProvider.appContext, "prefFirebaseForceValue_$key")
                ?: defaults[key]
        } else {
            remoteConfig?.let {
                // Only a non-zero source takes the client's string; a source of 0 and a null
                // client both fall back to defaults[key].
                if (it.getConfigValue(key).source != 0) {
                    value = it.getString(key)
                } else {
                    value = defaults[key]
                }
            } ?: run { value = defaults[key] }
        }

        // A reset needs an earlier read and a different value; an equal value, or the first read
        // of a key, leaves every counter alone.
        if (lastValues.containsKey(key) && lastValues[key] != value) {
            if (key in adFrequencyKeys) {
                // a changed frequency config resets the stored ad counters
                for (s in AdConfig2.AD_PLACEMENTS) {
                    // Placements for which getPrefKey returns null have no counter and are
                    // skipped.
                    val k = AdConfig2.getPrefKey(s)
                    if (k != null) {
                        PreferenceUtils.putInt(0, k)
                    }
                }
            }
        }
        // Recorded after the comparison, so the next call compares against this call's value. A
        // null value is stored as the text "null".
        lastValues[key] = value.toString()

        // The group is decided on every call, so a user moves from the new_user to the old_user
        // settings as soon as isNewUser turns false, with no config change.
        val gameType = if (isNewUser()) "new_user" else "old_user"
        val settingString = value.toString()
        if (!TextUtils.isEmpty(settingString)) {
            try {
                // getJSONObject, getLong and getBoolean throw when the group or any of the three
                // fields is missing or of the wrong type, so a partial object counts as invalid
                // and falls back whole; for example a group without "repeat" drops to the default
                // JSON. A null value arrives here as "null" and also throws.
                val gamePreviewJson = JSONObject(settingString)
                val json = gamePreviewJson.getJSONObject(gameType)
                return AdController().apply {
                    freq = json.getLong("freq")
                    showAtFirstTime = json.getBoolean("show_at_first_time")
                    repeat = json.getBoolean("repeat")
                }
            } catch (e: Exception) {
                ErrorReporter.report(e)
                // When key has no entry in defaults this text is "null", the JSONObject
                // constructor throws, and after reporting the method ends with a plain
                // AdController().
                val defaultShowConfig = defaults[key].toString()
                if (!TextUtils.isEmpty(defaultShowConfig)) {
                    try {
                        val json = JSONObject(defaultShowConfig).getJSONObject(gameType)
                        return AdController().apply {
                            freq = json.getLong("freq")
                            showAtFirstTime = json.getBoolean("show_at_first_time")
                            repeat = json.getBoolean("repeat")
                        }
                    } catch (e1: Exception) {
                        ErrorReporter.report(e1)
                    }
                }
            }
        }

        // Reached when the string is empty or both parses failed: freq 0, showAtFirstTime false,
        // repeat true.
        return AdController()
    }

    /**
     * True while the hours since install are below new_user_duration (default 24). Group-dependent
     * getters call this on every read, so the switch from new to old user happens by elapsed time
     * alone. getLongValue records this key in lastValues, but it is not a frequency key, so no
     * counters are reset.
     */
    fun isNewUser(): Boolean {
        // defaults must hold a Long under this key, or the cast throws before any remote lookup.
        val dura = getLongValue("new_user_duration", defaults["new_user_duration"] as Long)
        val now = System.currentTimeMillis()
        // The difference is in milliseconds; dividing by 3.6E06, the milliseconds in an hour,
        // gives fractional hours as a Double. Example: 90,000,000 ms since install gives 25.0
        // hours, so with a duration of 24 the user is old; 36,000,000 ms gives 10.0 and the user
        // is new.
        val diff = (now - PaintingApplication.ApplicationHolder.installTime) / 3.6E06
        return dura > diff
    }

    /**
     * Reads the ad order JSON for rewarded and interstitial placements and pushes the built unit
     * lists into the matching ad spaces. With enableAdIdFromRemote set, the reward list feeds the
     * reward spaces and the interstitial list feeds the interstitial spaces, with the
     * unlock-picture and unlock-detail spaces following whichever list isUnlockAdAbtestInter
     * selects. Otherwise only unlockpic_ad_order_and_type is read, for the unlock-picture space.
     * Each config has the shape {"ads":[{"type":...,"id":...},...]}, and array order is kept.
     */
    fun loadMediationAdOrders() {
        if (BooleanConstants.enableAdIdFromRemote) {
            val key: String = "mediation_reward_order_and_type"
            // defaults must hold a String here. For the default "{}" getAsJsonArray("ads") returns
            // null, the loop throws, the error is reported and the list stays empty, so no space
            // is touched.
            val orderStr: String = getStringValue(key, defaults[key] as String)

            val list = ArrayList<Pair<String, String>>()
            // The list grows one entry at a time, so an exception partway through, such as an
            // entry without "type" whose null element throws on asString, keeps the entries before
            // it and drops the rest.
            try {
                val ads = JsonParser.parseString(orderStr)
                val jsonArray = ads.asJsonObject.getAsJsonArray("ads")
                for (jsonElement in jsonArray) {
                    val adObject = jsonElement.asJsonObject
                    val type = adObject["type"].asString ?: ""
                    val id = adObject["id"].asString ?: ""
                    list.add(Pair(type, id))
                }
            } catch (e: Exception) {
                ErrorReporter.report(e)
            }
            // An empty list leaves every space with the units it already had. A non-empty list
            // whose types are all unknown maps to an empty unit list, which is still set.
            if (!list.isNullOrEmpty()) {
                // Only "admob_reward_ad" and "max_reward_ad" become units; mapNotNull drops every
                // other type. Example:
                // [{"type":"max_reward_ad","id":"A"},{"type":"admob_inter_ad","id":"B"}] yields a
                // single RewardVideoUnit for A. Every unit built here gets true as its second
                // argument.
                val rewardUnits = list.mapNotNull {
                    when (it.first) {
                        "admob_reward_ad" -> {
                            AdmobRewardUnit(it.second, true)
                        }
                        "max_reward_ad" -> {
                            RewardVideoUnit(it.second, true)
                        }
                        else -> null
                    }
                }

                val adLoaders = arrayListOf(
                    AdSpaceRegistry.getUnlockSpace(),
                    AdSpaceRegistry.getUnlockSpace(),
                    AdSpaceRegistry.getHintSpace(),
                    AdSpaceRegistry.discoverSpace.value,
                    AdSpaceRegistry.discoverRewardSpace.value,
                    AdSpaceRegistry.achievementSpace.value,
                    AdSpaceRegistry.removeWatermarkSpace.value,
                    AdSpaceRegistry.dailyQuestSpace.value,
                )
                // The unlock-picture and unlock-detail spaces take reward units only when the
                // unlock A/B switch is not "inter"; the interstitial block below uses the opposite
                // test.
                if (!InstanceProvider.getInstance().isUnlockAdAbtestInter) {
                    adLoaders.add(AdSpaceRegistry.getUnlockPicSpace())
                    adLoaders.add(AdSpaceRegistry.unlockDetailSpace.value)
                }
                // toList gives each space its own copy of the units list, so no two spaces share
                // one list object.
                adLoaders.forEach { adLoader -> adLoader.setAdUnits(rewardUnits.toList()) }
            }

            val interstitialKey = "mediation_interstitial_order_and_type"
            // Parsed exactly like the reward list; a failure here does not undo the reward units
            // already set above.
            val interstitialOrderStr: String = getStringValue(interstitialKey, defaults[interstitialKey] as String)

            val interstitialList = ArrayList<Pair<String, String>>()
            try {
                val ads = JsonParser.parseString(interstitialOrderStr)
                val jsonArray = ads.asJsonObject.getAsJsonArray("ads")
                for (jsonElement in jsonArray) {
                    val adObject = jsonElement.asJsonObject
                    val type = adObject["type"].asString ?: ""
                    val id = adObject["id"].asString ?: ""
                    interstitialList.add(Pair(type, id))
                }
            } catch (e: Exception) {
                ErrorReporter.report(e)
            }
            if (!interstitialList.isNullOrEmpty()) {
                // Only "admob_inter_ad" and "max_inter_ad" are kept for interstitial spaces;
                // reward types in this config are dropped.
                val interstitialUnits = interstitialList.mapNotNull {
                    when (it.first) {
                        "admob_inter_ad" -> {
                            AdmobInterstitialUnit(it.second, true)
                        }
                        "max_inter_ad" -> {
                            InterstitialUnit(it.second, true)
                        }
                        else -> null
                    }
                }

                val adLoaders = arrayListOf(
                    AdSpaceRegistry.continueStaticSpace.value,
                    AdSpaceRegistry.continueSpace.value,
                    AdSpaceRegistry.themeSpace.value,
                    AdSpaceRegistry.downloadSpace.value,
                    AdSpaceRegistry.eventSpace.value,
                    AdSpaceRegistry.myWorkContinueSpace.value,
                    AdSpaceRegistry.halfProgressSpace.value,
                    AdSpaceRegistry.exitDetailSpace.value,
                    AdSpaceRegistry.finishDetailSpace.value,
                )
                // With unlock_ad_abtest set to "inter" in any casing, the unlock spaces are given
                // interstitial units instead of reward units.
                if (InstanceProvider.getInstance().isUnlockAdAbtestInter) {
                    adLoaders.add(AdSpaceRegistry.getUnlockPicSpace())
                    adLoaders.add(AdSpaceRegistry.unlockDetailSpace.value)
                }

                adLoaders.forEach { adLoader -> adLoader.setAdUnits(interstitialUnits.toList()) }
            }
        } else {
            // Without remote ad IDs the only order read is the unlock-picture one, whose default
            // is built in the companion from AdManager's reward video ID.
            val key: String = "unlockpic_ad_order_and_type"
            val orderStr: String = getStringValue(key, defaults[key] as String)

            val list = ArrayList<Pair<String, String>>()
            try {
                val ads = JsonParser.parseString(orderStr)
                val jsonArray = ads.asJsonObject.getAsJsonArray("ads")
                for (jsonElement in jsonArray) {
                    val adObject = jsonElement.asJsonObject
                    val type = adObject["type"].asString ?: ""
                    val id = adObject["id"].asString ?: ""
                    list.add(Pair(type, id))
                }
            } catch (e: Exception) {
                ErrorReporter.report(e)
            }
            if (!list.isNullOrEmpty()) {
                // This mapping accepts all four reward and interstitial types, so the
                // unlock-picture space can be handed a mix in the config's order.
                val rewardUnits = list.mapNotNull {
                    when (it.first) {
                        "admob_reward_ad" -> {
                            AdmobRewardUnit(it.second, true)
                        }
                        "max_reward_ad" -> {
                            RewardVideoUnit(it.second, true)
                        }
                        "admob_inter_ad" -> {
                            AdmobInterstitialUnit(it.second, true)
                        }
                        "max_inter_ad" -> {
                            InterstitialUnit(it.second, true)
                        }
                        else -> null
                    }
                }
                listOf(
                    AdSpaceRegistry.getUnlockPicSpace(),
                ).forEach { adLoader -> adLoader.setAdUnits(rewardUnits.toList()) }
            }
        }
    }

    // Picks the default task list keys for the install's media source
    fun getDefaultTaskListKeyPriority(): List<String> {
        // defDefault names the JSON member whose array supplies the keys; it starts as "default"
        // and the media-source checks below may replace it. Example: media source "tik_tok_ads"
        // selects "tiktok"; an unknown source with no campaign keeps "default".
        var defDefault = "default"
        var defKey = "default_task_list_key_priority_json"
        val defaultJson = defaults[defKey] as String
        // The resolved JSON maps group names to arrays of task list keys and may carry a
        // "google_campaign" array of {"id","key"} objects.
        var currentJson = getStringValue(defKey, defaultJson)

        // Each branch calls getMediaSource again; the first match wins, and both "adsplayload" and
        // "google_ad_words" map to "google".
        if (AdSourceUtils.getMediaSource().let { !TextUtils.isEmpty(it) && (it == "adsplayload" || it == "google_ad_words") }) {
            defDefault = "google"
        } else if (AdSourceUtils.getMediaSource().let { !TextUtils.isEmpty(it) && it == "fb" }) {
            defDefault = "fb"
        } else if (AdSourceUtils.getMediaSource().let { !TextUtils.isEmpty(it) && it == "tik_tok_ads" }) {
            defDefault = "tiktok"
        } else if (AdSourceUtils.getMediaSource().let { !TextUtils.isEmpty(it) && it == "unity_ads" }) {
            defDefault = "unity"
        } else if (AdSourceUtils.getMediaSource().let { !TextUtils.isEmpty(it) && it == "applovin" }) {
            defDefault = "applovin"
        } else if (AdSourceUtils.getMediaSource().let { !TextUtils.isEmpty(it) && it == "mintegral" }) {
            defDefault = "mintegral"
        } else if (AdSourceUtils.getMediaSource().let { !TextUtils.isEmpty(it) && it == "snap" }) {
            defDefault = "snap"
        } else if (AdSourceUtils.getMediaSource().let { !TextUtils.isEmpty(it) && it == "bigo" }) {
            defDefault = "bigo"
        } else if (AdSourceUtils.getMediaSource().let { !TextUtils.isEmpty(it) && it == "taurusx" }) {
            defDefault = "taurusx"
        } else if (AdSourceUtils.getMediaSource().let { !TextUtils.isEmpty(it) && it == "aarki" }) {
            defDefault = "aarki"
        } else if (AdSourceUtils.hasCampaign()) {
            defDefault = "google"
        }

        // Only an empty string returns here; the default "{}" is not empty and instead fails at
        // json.get below, which also gives an empty list.
        if (currentJson.isEmpty()) {
            return emptyList()
        }

        try {

            val list: MutableList<String> = ArrayList()
            val json = JSONObject(currentJson)

            // With a campaign, a key stored under "fb_list_key" comes first, ahead of the campaign
            // key and the group keys.
            if (AdSourceUtils.hasCampaign()) {
                val fbListKey = PreferenceUtils.getString(AppContext.get(), "fb_list_key")
                if (fbListKey?.isNotEmpty() == true) {
                    list.add(fbListKey)
                }
            }

            // When the chosen group is absent and a campaign exists, "google" is tried instead.
            // Without a campaign an absent group makes json.get throw, and the catch returns an
            // empty list, dropping any key already collected.
            if (!json.has(defDefault) && AdSourceUtils.hasCampaign()) {
                defDefault = "google"
            }

            // Scans "google_campaign" in order and takes the first entry whose id occurs inside
            // the stored install campaign and whose key is non-empty; break skips later matches.
            // Example: stored campaign "summer_123_x" with [{"id":"123","key":"k1"}] adds "k1" and
            // logs GoogleCampaign_Add. An entry with an empty or missing id matches any stored
            // campaign, since every string contains the empty string.
            if (defDefault == "google" && json.has("google_campaign")) {
                val googleCampaignObj = json.get("google_campaign")
                // A "google_campaign" value that is not an array throws ClassCastException, which
                // the catch also turns into an empty list.
                val jsonArray: JSONArray = googleCampaignObj as JSONArray
                for (i in 0 until jsonArray.length()) {
                    val jsonObject = jsonArray.getJSONObject(i)
                    val campaignId = jsonObject.optString("id", "")
                    val taskListKey = jsonObject.optString("key", "")
                    // contains with ignoreCase false is a case-sensitive substring test; when no
                    // campaign is stored the safe call yields null, which never equals true.
                    if (PreferenceUtils.getString("pref_install_campaign")
                            ?.let { it.contains(campaignId, false) } == true
                    ) {
                        if (taskListKey.isNotEmpty()) {
                            list.add(taskListKey)
                            EventLogger.logEvent(Bundle().apply {
                                putString("campaign_id", campaignId)
                                putString("key", taskListKey)
                                putString("info", campaignId)
                                putString("info2", taskListKey)
                            }, "GoogleCampaign_Add")
                            break
                        }
                    }
                }
            }

            // The group's keys follow any campaign keys, so the same key can appear twice.
            // Example: media source "fb", no campaign, JSON {"fb":["a","b"],"default":["c"]} gives
            // ["a","b"].
            val gameArray = json.get(defDefault)
            val array = gameArray as JSONArray
            for (i in 0 until array.length()) {
                val gameKey = array.getString(i)
                list.add(gameKey)
            }

            return list
        } catch (e: java.lang.Exception) {
            // Any failure, including a missing group or a value that is not an array, yields an
            // empty list after reporting.
            ErrorReporter.report(RuntimeException("getDefaultTaskListKeyPriorityList " + e))
            return emptyList()
        }
    }


    /**
     * Resolves a numeric parameter. Without a client, or with a source of 0, defVal is returned.
     * Otherwise the activated value is tried, then the client's registered default, then 0; only
     * the activated path calls onParameterRead. A change in an ad-frequency key then clears
     * placement counters, as in getAdController.
     */
    fun getLongValue(key: String, defVal: Long): Long {
        // a locally forced value wins and skips the change tracking
        if (PreferenceUtils.contains(InstanceProvider.appContext, "prefFirebaseForceValue_$key")) {
            // toLong throws NumberFormatException for non-numeric forced text, and that exception
            // leaves this method; a null forced string returns defVal.
            return PreferenceUtils.getString(InstanceProvider.appContext, "prefFirebaseForceValue_$key")?.toLong()
                ?: defVal
        }
        var value = defVal
        val config = remoteConfig
        if (config != null && config.getConfigValue(key).source != 0) {
            val handler = remoteConfig!!.parameterHandler
            val activated = handler.activatedCache.getBlocking()
            val activatedValue: Long? = if (activated != null) {
                try {
                    // A missing or non-numeric entry throws JSONException, which becomes null so
                    // the defaults cache is tried next.
                    activated.b.getLong(key)
                } catch (e: JSONException) {
                    null
                }
            } else {
                null
            }
            if (activatedValue != null) {
                // Only a value taken from the activated cache reports a parameter read; default
                // and missing values do not.
                handler.onParameterRead(handler.activatedCache.getBlocking(), key)
                value = activatedValue
            } else {
                val defaultsContainer = handler.defaultsCache.getBlocking()
                var defaultValue: Long? = null
                if (defaultsContainer != null) {
                    try {
                        defaultValue = defaultsContainer.b.getLong(key)
                    } catch (e: JSONException) {
                    }
                }
                if (defaultValue != null) {
                    value = defaultValue
                } else {
                    // Neither cache holds a usable number, so the miss is logged and 0 is
                    // returned, not defVal.
                    ConfigGetHandler.logMissing(key, "Long")
                    value = 0L
                }
            }
        }

        // The reset rule from getAdController: an earlier read, a different value and membership
        // in adFrequencyKeys are all required. Forced values return before this point and never
        // update lastValues.
        if (lastValues.containsKey(key) && lastValues[key] != value && key in adFrequencyKeys) {
            for (s in AdConfig2.AD_PLACEMENTS) {
                val k = AdConfig2.getPrefKey(s)
                if (k != null) {
                    PreferenceUtils.putInt(0, k)
                }
            }
        }

        lastValues[key] = value
        return value
    }
    /**
     * Resolves a boolean parameter. Forced text goes through toBoolean, so only "true" in any
     * casing gives true, and "on" or "1" give false. With a non-zero source, the activated string
     * is matched against TRUE_PATTERN and FALSE_PATTERN, then the defaults cache's string; if
     * neither decides, the result is false, not defVal. defVal is returned only for null forced
     * text, a null client or a source of 0.
     */
    fun getBooleanValue(key: String, defVal: Boolean): Boolean {
        if (PreferenceUtils.contains(InstanceProvider.appContext, "prefFirebaseForceValue_$key")) {
            val forced = PreferenceUtils.getString(InstanceProvider.appContext, "prefFirebaseForceValue_$key")
            return forced?.toBoolean() ?: defVal
        }
        val config = remoteConfig
        if (config != null && config.getConfigValue(key).source != 0) {
            val handler = remoteConfig!!.parameterHandler
            // the activated value is checked first, then the in-app default
            val activatedString = ConfigGetHandler.getStringFromCache(handler.activatedCache, key)
            // An activated string that matches neither pattern falls through to the defaults
            // cache.
            if (activatedString != null) {
                if (ConfigGetHandler.TRUE_PATTERN.matcher(activatedString).matches()) {
                    // onParameterRead is called only for answers taken from the activated cache.
                    handler.onParameterRead(handler.activatedCache.getBlocking(), key)
                    return true
                }
                if (ConfigGetHandler.FALSE_PATTERN.matcher(activatedString).matches()) {
                    handler.onParameterRead(handler.activatedCache.getBlocking(), key)
                    return false
                }
            }
            // From the defaults cache only true returns early. A FALSE_PATTERN match reaches the
            // final false without logging, while other text or a missing string is logged as
            // missing first.
            val defaultString = ConfigGetHandler.getStringFromCache(handler.defaultsCache, key)
            if (defaultString != null) {
                if (ConfigGetHandler.TRUE_PATTERN.matcher(defaultString).matches()) {
                    return true
                }
                if (!ConfigGetHandler.FALSE_PATTERN.matcher(defaultString).matches()) {
                    ConfigGetHandler.logMissing(key, "Boolean")
                }
            } else {
                ConfigGetHandler.logMissing(key, "Boolean")
            }
            return false
        }
        return defVal
    }

    /**
     * Returns text with no tracking and no parsing: forced text (defVal when it reads as null),
     * else the client's string when its source is non-zero, else defVal. A client value replaces
     * defVal even when it is empty, so callers parsing the result must cope with empty or
     * malformed text.
     */
    fun getStringValue(key: String, defVal: String): String {
        return if (PreferenceUtils.contains(InstanceProvider.appContext, "prefFirebaseForceValue_$key")) {
            PreferenceUtils.getString(InstanceProvider.appContext, "prefFirebaseForceValue_$key") ?: defVal
        } else {
            remoteConfig?.let {
                if (it.getConfigValue(key).source != 0) {
                    val multiSettingString = it.getString(key)
                    multiSettingString
                } else null
            } ?: defVal
        }
    }

    /**
     * Returns the (remove_ads, hint) counts from event_widget_reward. optInt converts numeric
     * strings, so the default {"remove_ads": "1", "hint": "2"} gives (1, 2). Each member falls
     * back on its own, so {"hint":5} gives (1, 5). Invalid JSON or a missing default entry is
     * recorded to Crashlytics and gives (1, 2).
     */
    fun getEventWidgetReward(): Pair<Int, Int> {
        try {
            val key = "event_widget_reward"
            val default = defaults[key]
            val adJsonStr = getStringValue(key, default as String)
            val json = JSONObject(adJsonStr)
            return Pair(json.optInt("remove_ads", 1), json.optInt("hint", 2))
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            return Pair(1, 2)
        }
    }
    /**
     * Progress value for the card award: the "card_props" member of
     * paintingtaskreward_show_process, else defaults["card_award_show_process"] (80). The lookup's
     * own fallback is "", so with nothing forced or fetched the JSON step is skipped. Example:
     * {"double_hints":40,"card_props":60} gives 60; {"double_hints":40} gives 80. Only
     * JSONException is caught, and the cast runs before the try.
     */
    val cardAwardShowProcess: Long get() {
        var card = defaults["card_award_show_process"] as Long
        try {
            val data = getStringValue("paintingtaskreward_show_process", "")
            if (data.isNotEmpty()) {
                val json = JSONObject(data)
                card = json.optLong("card_props", card)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return card

    }
    /**
     * The same scheme for the "double_hints" member, with defaults["double_hints_show_process"]
     * (40) as fallback. Both getters parse the shared JSON on their own, so one object configures
     * both values.
     */
    val doubleHintsShowProcess: Long get() {
        var doubleHint = defaults["double_hints_show_process"] as Long
        try {
            val data = getStringValue("paintingtaskreward_show_process", "")
            if (data.isNotEmpty()) {
                val json = JSONObject(data)
                doubleHint = json.optLong("double_hints", doubleHint)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return doubleHint
    }

    /**
     * Reads {"order":n,"key":s}. A missing member makes json[...] null and the access throws, and
     * a non-integer order throws too, so any incomplete object lands in the catch, which reports
     * and returns order 5 with the fixed key.
     */
    fun getCategoryCollectionOrderAndKey(): Pair<Int, String> {
        return try {
            val default = defaults["category_collection_order_and_key"] as String
            val data = getStringValue("category_collection_order_and_key", default)
            val json = JsonParser.parseString(data).asJsonObject
            Pair(json["order"].asInt, json["key"].asString)
        } catch (e: Exception) {
            ErrorReporter.report(e)
            Pair(5, "1R-RU1WroW")
        }
    }

    /**
     * getString on the "event_key" array returns its JSON text, which LoganSquare parses back into
     * a list of strings. Missing "event_key", invalid JSON or a missing default entry is recorded
     * and gives the hard-coded three keys, the same three as the default entry's array.
     */
    val recommendKeys : List<String> get() = try {
        val default = defaults["Event_recommend_key"] as String
        val data = getStringValue("Event_recommend_key", default)

        LoganSquare.parseList(JSONObject(data).getString("event_key"), String::class.java)
    } catch (e: java.lang.Exception) {
        FirebaseCrashlytics.getInstance().recordException(e)
        listOf("tNw9z9He_V", "9rK0tr9Ekv", "mCzddyppvC")
    }
    /**
     * Deserialises the recommend-list native banner config into AccountState with Gson, building a
     * new Gson on every access. An empty string gives null, "{}" gives an object with no fields
     * set, and malformed JSON is reported and also gives null, so callers must handle null.
     */
    val recommendListAdBanner: AccountState? get() = run {
        var json: AccountState? = null
        val key = "recommendlist_nativebanner"
        val default = defaults[key] as String
        val gson = Gson()
        val data = getStringValue(key, default)
        try {
            json = gson.fromJson(data, AccountState::class.java)
        } catch (e: java.lang.Exception) {
            val exception = RuntimeException("getRecommendListAdBanner $e")
            ErrorReporter.report(exception)
        }
        json
    }

    /**
     * Same as recommendListAdBanner for categorylist_nativebanner; unless
     * FeatureFlags.isLavenderFlavor() is true, the default is "{}".
     */
    val categoryListAdBanner: AccountState? get() = run {
        var json: AccountState? = null
        val key: String = "categorylist_nativebanner"
        val default = defaults[key] as String
        val gson = Gson()
        val data = getStringValue(key, default)
        try {
            json = gson.fromJson(data, AccountState::class.java)
        } catch (e: java.lang.Exception) {
            val exception = RuntimeException("getCategoryListAdBanner $e")
            ErrorReporter.report(exception)
        }
        json
    }

    val activeUserDefaultTaskListKey: String get() {
        val default = defaults["active_user_default_task_list_key"] as String
        val data = getStringValue("active_user_default_task_list_key", default)
        return data
    }

    /**
     * BooleanConstants.eventTabEnabled gates the remote switch: when it is false the result is
     * false and the config is never read.
     */
    val isEventTabShowEnabled: Boolean get() {
        if (!BooleanConstants.eventTabEnabled) {
            return false
        }
        val key = "event_tab_show_enable"
        val default = defaults[key] as Boolean
        return getBooleanValue(key, default)
    }
    /**
     * Defaults to true, but getBooleanValue's rules apply, so a remote value that matches neither
     * pattern gives false.
     */
    val isIapFeaturesShowEnabled: Boolean get() {
        val key = "iap_features_show_enable"
        val default = defaults[key] as Boolean
        return getBooleanValue(key, default)
    }
    /**
     * Parses tasksystem_settings into TaskListConfigInfo with Gson; the in-app default enables the
     * task system with four tasks. Failures are reported and give null, as does an empty string.
     */
    val taskListConfig: TaskListConfigInfo? get() = run {
        var json: TaskListConfigInfo? = null
        val default = defaults["tasksystem_settings"] as String
        val gson = Gson()
        val data = getStringValue("tasksystem_settings", default)
        try {
            json = gson.fromJson(data, TaskListConfigInfo::class.java)
        } catch (e: java.lang.Exception) {
            val exception = RuntimeException("getTaskListConfig $e")
            ErrorReporter.report(exception)
        }
        json
    }

    /**
     * Does nothing when remoteConfig is null. Otherwise it builds a task chain on the client's
     * fetch handler: fetch, then a delay step, then activate, with a completion listener at the
     * end. Each onSuccessTask step runs only if the step before it succeeded; a failure skips the
     * rest and goes straight to the listener.
     */
    fun fetchRemoteConfig() {
        remoteConfig?.run {
            val e = this.fetchHandler
            // The getLong call on e.h.a supplies "minimum_fetch_interval_in_seconds", with c.j
            // when that key is absent; the result is handed to FetchContinuation.
            val minimumFetchInterval = e.h.a.getLong("minimum_fetch_interval_in_seconds", c.j)
            // HashMap(e.i) copies the header map, so adding the fetch-type header leaves the
            // handler's own map unchanged.
            val headers = HashMap(e.i)
            headers["X-Firebase-RC-Fetch-Type"] = "BASE/1"
            // FetchContinuation runs on e.c after e.f.b(), DelayContinuation(25) on
            // ImmediateExecutor, and ActivateContinuation(this, 9) on the client's executor; this
            // order has to hold, since activation only follows a successful fetch.
            val adFirst = e.f.b().continueWithTask(e.c, FetchContinuation(e, minimumFetchInterval, headers))
                .onSuccessTask(ImmediateExecutor.INSTANCE, DelayContinuation(25))
                .onSuccessTask(this.executor, ActivateContinuation(this, 9))
            // addOnCompleteListener fires on success and on failure alike, and the listener
            // receives this manager rather than the client.
            adFirst?.addOnCompleteListener(RemoteConfigFetchListener(this@FirebaseRemoteConfigManager))
        }
    }
    val splashAdType: String get() {
        val key = "splash_ad_type"
        val default = defaults[key] as String
        return getStringValue(key, default)
    }
    /**
     * Returns (freq, show_process) for the current user group. getInt throws on a missing member,
     * so an incomplete group goes to the catch and gives (0, 0), not the default; the default
     * config gives (0, 80) for both groups. This key is in adFrequencyKeys, but getStringValue
     * neither compares nor records values, so reading it here resets nothing.
     */
    val showLockColorInter: Pair<Int, Int> get() = try {
        val key = "show_lock_color_inter"
        val default = defaults[key]
        val value = getStringValue(key, default as String)
        val currentUser = if (isNewUser()) "new_user" else "old_user"
        val json = JSONObject(value)
        val userJson: JSONObject = json.getJSONObject(currentUser)
        val freq = userJson.getInt("freq")
        val showProcess = userJson.getInt("show_process")
        Pair(freq, showProcess)
    } catch (e: java.lang.Exception) {
        ErrorReporter.report(e)
        Pair(0, 0)
    }
    /**
     * The value is compared with "on", ignoring case. An empty value falls back to the flavor
     * default, "off" when isSubscriptionPageOffFlavor is true and "on" otherwise. Any other text,
     * such as "yes", counts as off.
     */
    val isOpenAppSubscriptionPageOn: Boolean get() {
        val key = "show_openapp_subscription_page"
        val default = defaults[key] as String
        val value = getStringValue(key, default)
        return if (!value.isNullOrEmpty()) {
            "on".equals(value, true)
        } else {
            "on".equals(default, true)
        }
    }
    // reads the in-app default only
    val bonusPicReward: Int get() {
        // Starts at 2 and stays 2 when the default is missing, malformed or lacks BonusPic_reward;
        // the default entry also holds 2.
        var value = 2
        return try {
            val default = defaults["BonusPic_reward"] as String
            value = JSONObject(default).getInt("BonusPic_reward")
            value
        } catch (e: java.lang.Exception) {
            value
        }
    }
    val isIapUiTestEnabled: Boolean get() {
        val key = "iap_ui_test_enable"
        val default = defaults[key] as Boolean
        return getBooleanValue(key, default)
    }

    /**
     * "inter" in any casing moves the unlock spaces to interstitial units in
     * loadMediationAdOrders; the default "reward", or any other text, keeps them on reward units.
     * An empty value falls back to the default.
     */
    val isUnlockAdAbtestInter: Boolean get() {
        val key = "unlock_ad_abtest"
        val default = defaults[key] as String
        val value = getStringValue(key, default)
        return if (!value.isNullOrEmpty()) {
            "inter".equals(value, true)
        } else {
            "inter".equals(default, true)
        }
    }

    /**
     * The same "on" test as the other switches; the default is "off".
     */
    val isUnlockRewardVideoMultilayerOn: Boolean get() {
        val key = "unlock_reward_video_multilayer"
        val default = defaults[key] as String
        val value = getStringValue(key, default)
        return if (!value.isNullOrEmpty()) {
            "on".equals(value, true)
        } else {
            "on".equals(default, true)
        }
    }

    /**
     * The same "on" test; the default is "off".
     */
    val isUnlockAdditionalAdOn: Boolean get() {
        val key = "unlock_additional_ad"
        val default = defaults[key] as String
        val value = getStringValue(key, default)
        return if (!value.isNullOrEmpty()) {
            "on".equals(value, true)
        } else {
            "on".equals(default, true)
        }
    }

    val isUnlockAdRewardTestEnabled: Boolean
        get() {
            // New users get false at once, without the switch being read; old users get
            // users_enable_unlock_ad_reward_test, default false.
            if (isNewUser()) return false
            val key = "users_enable_unlock_ad_reward_test"
            val default = defaults[key] as Boolean
            return getBooleanValue(key, default)
        }

    /**
     * Badge quest settings, from the "badge_quest_config" JSON; groupId is "" when unset.
     */
    data class BadgeQuestConfig(val groupId: Any? = "")

    /**
     * Reads "badge_quest_config" with "{}" as fallback instead of an entry in defaults, so with
     * nothing forced or fetched groupId is "". Invalid JSON gives BadgeQuestConfig() with groupId
     * "" as well.
     */
    fun getBadgeQuestConfig(): BadgeQuestConfig = try {
        BadgeQuestConfig(JSONObject(getStringValue("badge_quest_config", "{}")).optString("groupId", ""))
    } catch (e: Exception) {
        BadgeQuestConfig()
    }

    /**
     * Where the library list puts the badge quest entry: (groupId, 1-based position) from the same
     * "badge_quest_config" JSON; the position ("position") is 1 when unset or below 1.
     */
    fun getBadgeQuestSlot(): Pair<Any?, Int> = try {
        // Parsed independently of getBadgeQuestConfig, so either call works on its own.
        val json = JSONObject(getStringValue("badge_quest_config", "{}"))
        // Example: a position of 0 or -2 becomes 1, and 4 stays 4.
        Pair(json.optString("groupId", ""), maxOf(1, json.optInt("position", 1)))
    } catch (e: Exception) {
        // Invalid JSON gives ("", 1), the same result as an empty object.
        Pair("", 1)
    }

    /**
     * Whether the rate-us dialog may be offered when a picture is continued: the rate-us switch
     * ("enable_rate_us_dialog").
     */
    fun isContinueRateEnabled(): Boolean {
        val key = "enable_rate_us_dialog"
        // The default is FeatureFlags.isRatingFlavor(), so with no client, or a source of 0, only
        // that flavor offers the dialog.
        return getBooleanValue(key, defaults[key] as Boolean)
    }

    /**
     * Whether the list shows each picture's props count ("props_count_enable", off unless remote
     * config turns it on).
     */
    fun isPropsCountEnabled(): Boolean = getBooleanValue("props_count_enable", false)

    /**
     * Whether the home list offers to continue the picture in progress ("continue_dialog_enable",
     * off unless remote config turns it on).
     */
    fun isContinueDialogEnabled(): Boolean = getBooleanValue("continue_dialog_enable", false)

    /**
     * Whether a new user gets the reward dialog after the first finished picture
     * ("new_user_reward_enable", off unless remote config turns it on).
     */
    fun isNewUserRewardEnabled(): Boolean = getBooleanValue("new_user_reward_enable", false)

    /**
     * Whether a click on a placeholder banner retries and is counted ("banner_click_enable", on
     * unless remote config turns it off).
     */
    fun isBannerClickEnabled(): Boolean = getBooleanValue("banner_click_enable", true)

    /**
     * Whether a task whose enter ad was shown may also show the continue ad.
     */
    fun isContinueAdEnabled(): Boolean {
        val key = "continue_reward_test_enable"
        // Default false; the value goes through getBooleanValue, so a forced "on" reads as false.
        return getBooleanValue(key, defaults[key] as Boolean)
    }

    /**
     * A locally stored prefAutoChangeColor overrides the remote AutoSelect_Enabled switch.
     * Otherwise the remote text is lowercased before comparing, so "ON" and "On" both enable it;
     * the default is "on".
     */
    fun isAutoChangeColorEnabled(context: Context): Boolean {
        val key: String = "prefAutoChangeColor"

        if (PreferenceUtils.contains(context, key)) {
            return PreferenceUtils.getBoolean(context, key, true)
        } else {
            val def = defaults["AutoSelect_Enabled"] as String
            val value = getStringValue("AutoSelect_Enabled", def).lowercase()
            return "on".equals(value)
        }
    }

    /**
     * Holds the singleton, a weak reference to an application context and the flavor-dependent
     * default strings that init copies into defaults. Its properties are initialised in
     * declaration order when the class is first used.
     */
    companion object InstanceProvider {
        /**
         * Set on the first getInstance call and kept for the life of the process; nothing clears
         * it.
         */
        private var current: FirebaseRemoteConfigManager? = null

        /**
         * Holds the application context weakly; appContext falls back to AppContext.get() when it
         * is unset or cleared.
         */
        private var contextRef: WeakReference<Context>? = null

        var isInitialized = false

        /**
         * Only the lavender flavor gets a non-empty category-list banner default, with per-group
         * interval settings and an ordered "ads" list; other flavors use "{}".
         */
        private val categoryListNativeBanner = if (FeatureFlags.isLavenderFlavor()) "{\"new_user\":{\"first_interval\":0,\"others_interval\":0},\"old_user\":{\"first_interval\":0,\"others_interval\":0},\"ads\":[{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000001\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000002\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000003\"}]}" else "{}"

        private val recommendListNativeBanner = if (FeatureFlags.isLavenderFlavor()) "{\"new_user\":{\"first_interval\":0,\"others_interval\":0},\"old_user\":{\"first_interval\":0,\"others_interval\":0},\"ads\":[{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000004\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000005\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000006\"}]}" else "{}"

        /**
         * Both configs give freq 0 to both user groups, in the shape getAdController expects.
         */
        private val defaultDownloadInterConfig = "{  \"new_user\": {    \"freq\": 0,    \"show_at_first_time\": false,    \"repeat\": true  },  \"old_user\": {    \"freq\": 0,    \"show_at_first_time\": false,    \"repeat\": true  }}"
        private val defaultDiscoverUnlockRewardConfig = "{  \"new_user\": {    \"freq\": 0,    \"show_at_first_time\": false,    \"repeat\": true  },  \"old_user\": {    \"freq\": 0,    \"show_at_first_time\": false,    \"repeat\": true  }}"

        /**
         * Frequencies come from AdConfig2's lazy defaults, first for new users and second for old
         * users; reading .value forces that lazy while the companion initialises. The mid, basic
         * and splash configs below follow the same template.
         */
        private var finishInterConfig = run {
            val freq = AdConfig2.fullDefaultsLazy.value
            "{  \"new_user\": {    \"freq\": ${freq.first},    \"show_at_first_time\": false,    \"repeat\": true  },  \"old_user\": {    \"freq\": ${freq.second},    \"show_at_first_time\": false,    \"repeat\": true  }}"
        }
        private val myWorkContinueInterConfig = run {
            val freq = AdConfig2.midDefaultsLazy.value
            "{  \"new_user\": {    \"freq\": ${freq.first},    \"show_at_first_time\": false,    \"repeat\": true  },  \"old_user\": {    \"freq\": ${freq.second},    \"show_at_first_time\": false,    \"repeat\": true  }}"
        }
        private var finishPartInterConfig = run {
            val freq = AdConfig2.basicDefaultsLazy.value
            "{  \"new_user\": {    \"freq\": ${freq.first},    \"show_at_first_time\": false,    \"repeat\": true  },  \"old_user\": {    \"freq\": ${freq.second},    \"show_at_first_time\": false,    \"repeat\": true  }}"
        }
        /**
         * Fixed values: freq 2 for new users, freq 1 for old users, never at first time.
         */
        private var gamePreviewInterConfig = "{  \"new_user\": {    \"freq\": 2,    \"show_at_first_time\": false,    \"repeat\": true  },  \"old_user\": {    \"freq\": 1,    \"show_at_first_time\": false,    \"repeat\": true  }}"
        private val splashInterConfig = run {
            val freq = AdConfig2.splashDefaultsLazy.value
            "{  \"new_user\": {    \"freq\": ${freq.first},    \"show_at_first_time\": false,    \"repeat\": true  },  \"old_user\": {    \"freq\": ${freq.second},    \"show_at_first_time\": false,    \"repeat\": true  }}"
        }

        /**
         * The first FeatureFlags test that is true wins, so flag order decides when several are
         * set. Each string has an "ads" list in display order, and most add an "effect" object
         * with styling; the max-only flavor has no "effect", and flavors without a branch get
         * "{}".
         */
        private val mediationBannerConfig = when {
            FeatureFlags.isRoseFlavor() -> "{\"effect\":{\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#FFE55491\",\"btn_radius\":18,\"bg_color\":\"#FFFFF9FC\",\"title_color\":\"#FFE55491\",\"desc_color\":\"#FFE55491\",\"border_color\":\"#FFD9D9D9\",\"version\":3},\"ads\":[{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000011\"},{\"type\":\"admob_banner_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000012\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000013\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000014\"}]}"
            FeatureFlags.isLavenderFlavor() -> "{\"effect\":{\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#FFAB5AC6\",\"btn_radius\":18,\"bg_color\":\"#FFF6F7FF\",\"title_color\":\"#FFAB5AC6\",\"desc_color\":\"#FFAB5AC6\",\"border_color\":\"#FFD9D9D9\",\"version\":3},\"ads\":[{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000015\"},{\"type\":\"admob_banner_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000016\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000017\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000018\"}]}"
            FeatureFlags.isCoralFlavor() -> "{\"effect\":{\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#FFDB5134\",\"btn_radius\":18,\"bg_color\":\"#FFFFF6F5\",\"title_color\":\"#FFDB5134\",\"desc_color\":\"#FFDB5134\",\"border_color\":\"#FFD9D9D9\",\"version\":3},\"ads\":[{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000019\"},{\"type\":\"admob_banner_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000020\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000021\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000022\"}]}"
            FeatureFlags.isGrayFlavor() -> "{\"effect\":{\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#000000\",\"btn_radius\":18,\"bg_color\":\"#FFFAFAFA\",\"title_color\":\"#FF494949\",\"desc_color\":\"#FF494949\",\"border_color\":\"#FFF1F1F1\",\"version\":2},\"ads\":[{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000023\"},{\"type\":\"admob_banner_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000024\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000025\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000026\"}]}"
            FeatureFlags.isCoralLightFlavor() -> "{\"effect\":{\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#FFDB5134\",\"btn_radius\":18,\"bg_color\":\"#FFFFF6F5\",\"title_color\":\"#FFDB5134\",\"desc_color\":\"#FFDB5134\",\"border_color\":\"#FFD9D9D9\",\"version\":3},\"ads\":[{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000027\"},{\"type\":\"admob_banner_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000028\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000029\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000030\"}]}"
            FeatureFlags.isCoralSoftFlavor() -> "{\"effect\":{\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#FFDB5134\",\"btn_radius\":18,\"bg_color\":\"#FFFFF6F5\",\"title_color\":\"#FFDB5134\",\"desc_color\":\"#FFDB5134\",\"border_color\":\"#FFD9D9D9\",\"version\":3},\"ads\":[{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000031\"},{\"type\":\"admob_banner_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000032\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000033\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000034\"}]}"
            FeatureFlags.isCoralWhiteFlavor() -> "{\"effect\":{\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#FFDB5134\",\"btn_radius\":18,\"bg_color\":\"#FFFFFFFF\",\"title_color\":\"#FFDB5134\",\"desc_color\":\"#FFDB5134\",\"border_color\":\"#FFD9D9D9\",\"version\":3},\"ads\":[{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000035\"},{\"type\":\"admob_banner_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000036\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000037\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000038\"}]}"
            FeatureFlags.isCoralPlainFlavor() -> "{\"effect\":{\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#FFDB5134\",\"btn_radius\":18,\"bg_color\":\"#FFFFFFFF\",\"title_color\":\"#FFDB5134\",\"desc_color\":\"#FFDB5134\",\"border_color\":\"#FFD9D9D9\",\"version\":3},\"ads\":[{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000039\"},{\"type\":\"admob_banner_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000040\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000041\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000042\"}]}"
            FeatureFlags.isRatingFlavor() -> "{\"effect\":{\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#000000\",\"btn_radius\":18,\"bg_color\":\"#FFFAFAFA\",\"title_color\":\"#FF494949\",\"desc_color\":\"#FF494949\",\"border_color\":\"#FFF1F1F1\",\"version\":2},\"ads\":[{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000043\"},{\"type\":\"admob_banner_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000044\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000045\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000046\"}]}"
            FeatureFlags.isCoralClassicFlavor() -> "{\"effect\":{\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#FFDB5134\",\"btn_radius\":18,\"bg_color\":\"#FFFFFFFF\",\"title_color\":\"#FFDB5134\",\"desc_color\":\"#FFDB5134\",\"border_color\":\"#FFD9D9D9\",\"version\":2},\"ads\":[{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000047\"},{\"type\":\"admob_banner_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000048\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000049\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000050\"}]}"
            FeatureFlags.isGraphiteFlavor() -> "{\"effect\":{\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#000000\",\"btn_radius\":18,\"bg_color\":\"#FFFAFAFA\",\"title_color\":\"#FF494949\",\"desc_color\":\"#FF494949\",\"border_color\":\"#FFF1F1F1\",\"version\":2},\"ads\":[{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000051\"},{\"type\":\"admob_banner_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000052\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000053\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000054\"}]}"
            FeatureFlags.isRoseLightFlavor() -> "{\"effect\":{\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#FFE55491\",\"btn_radius\":18,\"bg_color\":\"#FFFFF9FC\",\"title_color\":\"#FFE55491\",\"desc_color\":\"#FFE55491\",\"border_color\":\"#FFD9D9D9\",\"version\":3},\"ads\":[{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000055\"},{\"type\":\"admob_banner_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000056\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000057\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000058\"}]}"
            FeatureFlags.isCharcoalFlavor() -> "{\"effect\":{\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#000000\",\"btn_radius\":18,\"bg_color\":\"#FFFAFAFA\",\"title_color\":\"#FF494949\",\"desc_color\":\"#FF494949\",\"border_color\":\"#FFF1F1F1\",\"version\":2},\"ads\":[{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000059\"},{\"type\":\"admob_banner_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000060\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000061\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000062\"}]}"
            FeatureFlags.isDefaultGrayFlavor() -> "{\"effect\":{\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#000000\",\"btn_radius\":18,\"bg_color\":\"#FFFAFAFA\",\"title_color\":\"#FF494949\",\"desc_color\":\"#FF494949\",\"border_color\":\"#FFF1F1F1\",\"version\":2},\"ads\":[{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000007\"},{\"type\":\"admob_banner_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000008\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000009\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000010\"}]}"
            FeatureFlags.isSlateFlavor() -> "{\"effect\":{\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#000000\",\"btn_radius\":18,\"bg_color\":\"#FFFAFAFA\",\"title_color\":\"#FF494949\",\"desc_color\":\"#FF494949\",\"border_color\":\"#FFF1F1F1\",\"version\":2},\"ads\":[{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000063\"},{\"type\":\"admob_banner_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000064\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000065\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000066\"}]}"
            FeatureFlags.isSlateCollectionFlavor() -> "{\"effect\":{\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#000000\",\"btn_radius\":18,\"bg_color\":\"#FFFAFAFA\",\"title_color\":\"#FF494949\",\"desc_color\":\"#FF494949\",\"border_color\":\"#FFF1F1F1\",\"version\":2},\"ads\":[{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000067\"},{\"type\":\"admob_banner_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000068\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000069\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000070\"}]}"
            FeatureFlags.isAshFlavor() -> "{\"effect\":{\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#000000\",\"btn_radius\":18,\"bg_color\":\"#FFFAFAFA\",\"title_color\":\"#FF494949\",\"desc_color\":\"#FF494949\",\"border_color\":\"#FFF1F1F1\",\"version\":2},\"ads\":[{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000071\"},{\"type\":\"admob_banner_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000072\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000073\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000074\"}]}"
            FeatureFlags.isRoseSoftFlavor() -> "{\"effect\":{\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#FFE55491\",\"btn_radius\":18,\"bg_color\":\"#FFFFF9FC\",\"title_color\":\"#FFE55491\",\"desc_color\":\"#FFE55491\",\"border_color\":\"#FFD9D9D9\",\"version\":3},\"ads\":[{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000075\"},{\"type\":\"admob_banner_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000076\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000077\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000078\"}]}"
            FeatureFlags.isLavenderLightFlavor() -> "{\"effect\":{\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#FFAB5AC6\",\"btn_radius\":18,\"bg_color\":\"#FFF6F7FF\",\"title_color\":\"#FFAB5AC6\",\"desc_color\":\"#FFAB5AC6\",\"border_color\":\"#FFD9D9D9\",\"version\":3},\"ads\":[{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000079\"},{\"type\":\"admob_banner_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000080\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000081\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000082\"}]}"
            FeatureFlags.isSmokeFlavor() -> "{\"effect\":{\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#000000\",\"btn_radius\":18,\"bg_color\":\"#FFFAFAFA\",\"title_color\":\"#FF494949\",\"desc_color\":\"#FF494949\",\"border_color\":\"#FFF1F1F1\",\"version\":2},\"ads\":[{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000083\"},{\"type\":\"admob_banner_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000084\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000085\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000086\"}]}"
            FeatureFlags.isRoseEventFlavor() -> "{\"effect\":{\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#FFE55491\",\"btn_radius\":18,\"bg_color\":\"#FFFFF9FC\",\"title_color\":\"#FFE55491\",\"desc_color\":\"#FFE55491\",\"border_color\":\"#FFD9D9D9\",\"version\":2},\"ads\":[{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000087\"},{\"type\":\"admob_banner_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000088\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000089\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000090\"}]}"
            FeatureFlags.isAmberFlavor() -> "{\"effect\":{\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#FFF4BC06\",\"btn_radius\":18,\"bg_color\":\"#FFFFFCF4\",\"title_color\":\"#FFF4BC06\",\"desc_color\":\"#FFF4BC06\",\"border_color\":\"#FFD9D9D9\",\"version\":2},\"ads\":[{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000091\"},{\"type\":\"admob_banner_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000092\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000093\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000094\"}]}"
            FeatureFlags.isScarletFlavor() -> "{\"effect\":{\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#FFFD3737\",\"btn_radius\":18,\"bg_color\":\"#FFFFFFFF\",\"title_color\":\"#FFFD3737\",\"desc_color\":\"#FFFD3737\",\"border_color\":\"#FFFEC2A3\",\"version\":2},\"ads\":[{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000095\"},{\"type\":\"admob_banner_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000096\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000097\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000098\"}]}"
            FeatureFlags.isAmberLightFlavor() -> "{\"effect\":{\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#FFF4BC06\",\"btn_radius\":18,\"bg_color\":\"#FFFFFCF4\",\"title_color\":\"#FFF4BC06\",\"desc_color\":\"#FFF4BC06\",\"border_color\":\"#FFD9D9D9\",\"version\":2},\"ads\":[{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000099\"},{\"type\":\"admob_banner_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000100\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000101\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000102\"}]}"
            FeatureFlags.isCoralMaxFlavor() -> "{\"effect\":{\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#FFDB5134\",\"btn_radius\":18,\"bg_color\":\"#FFFFFFFF\",\"title_color\":\"#FFDB5134\",\"desc_color\":\"#FFDB5134\",\"border_color\":\"#FFD9D9D9\",\"version\":2},\"ads\":[{\"type\":\"max_banner_ad\",\"id\":\"MAX_AD_UNIT_ID_1\"}]}"
            FeatureFlags.isMaxOnlyFlavor() -> "{\"ads\":[{\"type\":\"max_banner_ad\",\"id\":\"MAX_AD_UNIT_ID_2\"}]}"
            FeatureFlags.isCoralMaxLightFlavor() -> "{\"effect\":{\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#FFDB5134\",\"btn_radius\":18,\"bg_color\":\"#FFFFFFFF\",\"title_color\":\"#FFDB5134\",\"desc_color\":\"#FFDB5134\",\"border_color\":\"#FFD9D9D9\",\"version\":2},\"ads\":[{\"type\":\"max_banner_ad\",\"id\":\"MAX_AD_UNIT_ID_3\"}]}"
            FeatureFlags.isCoralMaxCollectionFlavor() -> "{\"effect\":{\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#FFDB5134\",\"btn_radius\":18,\"bg_color\":\"#FFFFFFFF\",\"title_color\":\"#FFDB5134\",\"desc_color\":\"#FFDB5134\",\"border_color\":\"#FFD9D9D9\",\"version\":2},\"ads\":[{\"type\":\"max_banner_ad\",\"id\":\"MAX_AD_UNIT_ID_4\"}]}"
            FeatureFlags.isSkyFlavor() -> "{\"effect\":{\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#FF3DA8FF\",\"btn_radius\":18,\"bg_color\":\"#FFFFFFFF\",\"title_color\":\"#FF3DA8FF\",\"desc_color\":\"#FF3DA8FF\",\"border_color\":\"#FFD9D9D9\",\"version\":2},\"ads\":[{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000103\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000104\"}]}"
            FeatureFlags.isForestFlavor() -> "{\n \"effect\": {\n \"heartbeat\": 0,\n \"flash\": false,\n \"btn_shape\": \"rect\",\n \"btn_color\": \"#FF046021\",\n \"btn_radius\": 18,\n \"bg_color\": \"#FFFFFFFF\",\n \"title_color\": \"#FF046021\",\n \"desc_color\": \"#FF046021\",\n \"border_color\": \"#FFED948\",\n \"version\": 2\n },\n \"ads\": [\n {\n \"type\": \"admob_native_ad\",\n \"id\": \"ca-app-pub-0000000000000000/0000000105\"\n }\n ]\n}"
            FeatureFlags.isMagentaFlavor() -> "{\n \"effect\": {\n \"heartbeat\": 0,\n \"flash\": false,\n \"btn_shape\": \"rect\",\n \"btn_color\": \"#FFF64AB4\",\n \"btn_radius\": 18,\n \"bg_color\": \"#FFFFFFFF\",\n \"title_color\": \"#FFF64AB4\",\n \"desc_color\": \"#FFF64AB4\",\n \"border_color\": \"#FFFFFFFF\",\n \"version\": 2\n },\n \"ads\": [\n {\n \"type\": \"admob_native_ad\",\n \"id\": \"ca-app-pub-0000000000000000/0000000106\"\n }\n ]\n}"
            FeatureFlags.isSkyMaxFlavor() -> "{\n \"effect\": {\n \"heartbeat\": 0,\n \"flash\": false,\n \"btn_shape\": \"rect\",\n \"btn_color\": \"#FF3DA8FF\",\n \"btn_radius\": 18,\n \"bg_color\": \"#FFFFFFFF\",\n \"title_color\": \"#FF3DA8FF\",\n \"desc_color\": \"#FF3DA8FF\",\n \"border_color\": \"#FFD9D9D9\",\n \"version\": 2\n },\n \"ads\": [\n {\n \"type\": \"max_banner_ad\",\n \"id\": \"MAX_AD_UNIT_ID_5\"\n }\n ]\n}"
            FeatureFlags.isSkyMaxLightFlavor() -> "{\n \"effect\": {\n \"heartbeat\": 0,\n \"flash\": false,\n \"btn_shape\": \"rect\",\n \"btn_color\": \"#FF3DA8FF\",\n \"btn_radius\": 18,\n \"bg_color\": \"#FFFFFFFF\",\n \"title_color\": \"#FF3DA8FF\",\n \"desc_color\": \"#FF3DA8FF\",\n \"border_color\": \"#FFD9D9D9\",\n \"version\": 2\n },\n \"ads\": [\n {\n \"type\": \"max_banner_ad\",\n \"id\": \"MAX_AD_UNIT_ID_6\"\n }\n ]\n}"
            FeatureFlags.isSkyMaxSoftFlavor() -> "{\n \"effect\": {\n \"heartbeat\": 0,\n \"flash\": false,\n \"btn_shape\": \"rect\",\n \"btn_color\": \"#FF3DA8FF\",\n \"btn_radius\": 18,\n \"bg_color\": \"#FFFFFFFF\",\n \"title_color\": \"#FF3DA8FF\",\n \"desc_color\": \"#FF3DA8FF\",\n \"border_color\": \"#FFD9D9D9\",\n \"version\": 2\n },\n \"ads\": [\n {\n \"type\": \"max_banner_ad\",\n \"id\": \"MAX_AD_UNIT_ID_7\"\n }\n ]\n}"
            FeatureFlags.isSkyMaxPlainFlavor() -> "{\n \"effect\": {\n \"heartbeat\": 0,\n \"flash\": false,\n \"btn_shape\": \"rect\",\n \"btn_color\": \"#FF3DA8FF\",\n \"btn_radius\": 18,\n \"bg_color\": \"#FFFFFFFF\",\n \"title_color\": \"#FF3DA8FF\",\n \"desc_color\": \"#FF3DA8FF\",\n \"border_color\": \"#FFD9D9D9\",\n \"version\": 2\n },\n \"ads\": [\n {\n \"type\": \"max_banner_ad\",\n \"id\": \"MAX_AD_UNIT_ID_8\"\n }\n ]\n}"
            else -> "{}"
        }

        /** The built-in banner config; its "effect" stands in for a remote one that can't be parsed. */
        @JvmField
        val defaultNativeAdEffect: String = mediationBannerConfig

        /**
         * Same flag order and shapes as mediationBannerConfig, used for the finish banner. Here
         * the max-only flavor does carry an "effect", and fewer flavors have a branch, so the rest
         * fall to "{}".
         */
        private val mediationFinishBannerConfig = when {
            FeatureFlags.isRoseFlavor() -> "{\"effect\":{\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#FFE55491\",\"btn_radius\":18,\"bg_color\":\"#FFFFF9FC\",\"title_color\":\"#FFE55491\",\"desc_color\":\"#FFE55491\",\"border_color\":\"#FFD9D9D9\",\"version\":3},\"ads\":[{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000011\"},{\"type\":\"admob_banner_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000012\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000013\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000014\"}]}"
            FeatureFlags.isLavenderFlavor() -> "{\"effect\":{\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#FFAB5AC6\",\"btn_radius\":18,\"bg_color\":\"#FFF6F7FF\",\"title_color\":\"#FFAB5AC6\",\"desc_color\":\"#FFAB5AC6\",\"border_color\":\"#FFD9D9D9\",\"version\":3},\"ads\":[{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000015\"},{\"type\":\"admob_banner_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000016\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000017\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000018\"}]}"
            FeatureFlags.isCoralFlavor() -> "{\"effect\":{\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#FFDB5134\",\"btn_radius\":18,\"bg_color\":\"#FFFFF6F5\",\"title_color\":\"#FFDB5134\",\"desc_color\":\"#FFDB5134\",\"border_color\":\"#FFD9D9D9\",\"version\":3},\"ads\":[{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000019\"},{\"type\":\"admob_banner_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000020\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000021\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000022\"}]}"
            FeatureFlags.isGrayFlavor() -> "{\"effect\":{\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#000000\",\"btn_radius\":18,\"bg_color\":\"#FFFAFAFA\",\"title_color\":\"#FF494949\",\"desc_color\":\"#FF494949\",\"border_color\":\"#FFF1F1F1\",\"version\":2},\"ads\":[{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000023\"},{\"type\":\"admob_banner_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000024\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000025\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000026\"}]}"
            FeatureFlags.isCoralLightFlavor() -> "{\"effect\":{\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#FFDB5134\",\"btn_radius\":18,\"bg_color\":\"#FFFFF6F5\",\"title_color\":\"#FFDB5134\",\"desc_color\":\"#FFDB5134\",\"border_color\":\"#FFD9D9D9\",\"version\":3},\"ads\":[{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000027\"},{\"type\":\"admob_banner_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000028\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000029\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000030\"}]}"
            FeatureFlags.isCoralSoftFlavor() -> "{\"effect\":{\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#FFDB5134\",\"btn_radius\":18,\"bg_color\":\"#FFFFF6F5\",\"title_color\":\"#FFDB5134\",\"desc_color\":\"#FFDB5134\",\"border_color\":\"#FFD9D9D9\",\"version\":3},\"ads\":[{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000031\"},{\"type\":\"admob_banner_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000032\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000033\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000034\"}]}"
            FeatureFlags.isCoralWhiteFlavor() -> "{\"effect\":{\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#FFDB5134\",\"btn_radius\":18,\"bg_color\":\"#FFFFFFFF\",\"title_color\":\"#FFDB5134\",\"desc_color\":\"#FFDB5134\",\"border_color\":\"#FFD9D9D9\",\"version\":3},\"ads\":[{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000035\"},{\"type\":\"admob_banner_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000036\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000037\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000038\"}]}"
            FeatureFlags.isCoralPlainFlavor() -> "{\"effect\":{\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#FFDB5134\",\"btn_radius\":18,\"bg_color\":\"#FFFFFFFF\",\"title_color\":\"#FFDB5134\",\"desc_color\":\"#FFDB5134\",\"border_color\":\"#FFD9D9D9\",\"version\":3},\"ads\":[{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000039\"},{\"type\":\"admob_banner_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000040\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000041\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000042\"}]}"
            FeatureFlags.isRatingFlavor() -> "{\"effect\":{\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#000000\",\"btn_radius\":18,\"bg_color\":\"#FFFAFAFA\",\"title_color\":\"#FF494949\",\"desc_color\":\"#FF494949\",\"border_color\":\"#FFF1F1F1\",\"version\":2},\"ads\":[{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000043\"},{\"type\":\"admob_banner_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000044\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000045\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000046\"}]}"
            FeatureFlags.isCoralClassicFlavor() -> "{\"effect\":{\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#FFDB5134\",\"btn_radius\":18,\"bg_color\":\"#FFFFFFFF\",\"title_color\":\"#FFDB5134\",\"desc_color\":\"#FFDB5134\",\"border_color\":\"#FFD9D9D9\",\"version\":2},\"ads\":[{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000047\"},{\"type\":\"admob_banner_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000048\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000049\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000050\"}]}"
            FeatureFlags.isGraphiteFlavor() -> "{\"effect\":{\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#000000\",\"btn_radius\":18,\"bg_color\":\"#FFFAFAFA\",\"title_color\":\"#FF494949\",\"desc_color\":\"#FF494949\",\"border_color\":\"#FFF1F1F1\",\"version\":2},\"ads\":[{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000051\"},{\"type\":\"admob_banner_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000052\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000053\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000054\"}]}"
            FeatureFlags.isRoseLightFlavor() -> "{\"effect\":{\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#FFE55491\",\"btn_radius\":18,\"bg_color\":\"#FFFFF9FC\",\"title_color\":\"#FFE55491\",\"desc_color\":\"#FFE55491\",\"border_color\":\"#FFD9D9D9\",\"version\":3},\"ads\":[{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000055\"},{\"type\":\"admob_banner_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000056\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000057\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000058\"}]}"
            FeatureFlags.isCharcoalFlavor() -> "{\"effect\":{\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#000000\",\"btn_radius\":18,\"bg_color\":\"#FFFAFAFA\",\"title_color\":\"#FF494949\",\"desc_color\":\"#FF494949\",\"border_color\":\"#FFF1F1F1\",\"version\":2},\"ads\":[{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000059\"},{\"type\":\"admob_banner_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000060\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000061\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000062\"}]}"
            FeatureFlags.isDefaultGrayFlavor() -> "{\"effect\":{\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#000000\",\"btn_radius\":18,\"bg_color\":\"#FFFAFAFA\",\"title_color\":\"#FF494949\",\"desc_color\":\"#FF494949\",\"border_color\":\"#FFF1F1F1\",\"version\":2},\"ads\":[{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000007\"},{\"type\":\"admob_banner_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000008\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000009\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000010\"}]}"
            FeatureFlags.isSlateFlavor() -> "{\"effect\":{\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#000000\",\"btn_radius\":18,\"bg_color\":\"#FFFAFAFA\",\"title_color\":\"#FF494949\",\"desc_color\":\"#FF494949\",\"border_color\":\"#FFF1F1F1\",\"version\":2},\"ads\":[{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000063\"},{\"type\":\"admob_banner_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000064\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000065\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000066\"}]}"
            FeatureFlags.isSlateCollectionFlavor() -> "{\"effect\":{\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#000000\",\"btn_radius\":18,\"bg_color\":\"#FFFAFAFA\",\"title_color\":\"#FF494949\",\"desc_color\":\"#FF494949\",\"border_color\":\"#FFF1F1F1\",\"version\":2},\"ads\":[{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000067\"},{\"type\":\"admob_banner_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000068\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000069\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000070\"}]}"
            FeatureFlags.isAshFlavor() -> "{\"effect\":{\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#000000\",\"btn_radius\":18,\"bg_color\":\"#FFFAFAFA\",\"title_color\":\"#FF494949\",\"desc_color\":\"#FF494949\",\"border_color\":\"#FFF1F1F1\",\"version\":2},\"ads\":[{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000071\"},{\"type\":\"admob_banner_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000072\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000073\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000074\"}]}"
            FeatureFlags.isRoseSoftFlavor() -> "{\"effect\":{\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#FFE55491\",\"btn_radius\":18,\"bg_color\":\"#FFFFF9FC\",\"title_color\":\"#FFE55491\",\"desc_color\":\"#FFE55491\",\"border_color\":\"#FFD9D9D9\",\"version\":3},\"ads\":[{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000075\"},{\"type\":\"admob_banner_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000076\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000077\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000078\"}]}"
            FeatureFlags.isLavenderLightFlavor() -> "{\"effect\":{\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#FFAB5AC6\",\"btn_radius\":18,\"bg_color\":\"#FFF6F7FF\",\"title_color\":\"#FFAB5AC6\",\"desc_color\":\"#FFAB5AC6\",\"border_color\":\"#FFD9D9D9\",\"version\":3},\"ads\":[{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000079\"},{\"type\":\"admob_banner_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000080\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000081\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000082\"}]}"
            FeatureFlags.isSmokeFlavor() -> "{\"effect\":{\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#000000\",\"btn_radius\":18,\"bg_color\":\"#FFFAFAFA\",\"title_color\":\"#FF494949\",\"desc_color\":\"#FF494949\",\"border_color\":\"#FFF1F1F1\",\"version\":2},\"ads\":[{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000083\"},{\"type\":\"admob_banner_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000084\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000085\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000086\"}]}"
            FeatureFlags.isRoseEventFlavor() -> "{\"effect\":{\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#FFE55491\",\"btn_radius\":18,\"bg_color\":\"#FFFFF9FC\",\"title_color\":\"#FFE55491\",\"desc_color\":\"#FFE55491\",\"border_color\":\"#FFD9D9D9\",\"version\":2},\"ads\":[{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000087\"},{\"type\":\"admob_banner_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000088\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000089\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000090\"}]}"
            FeatureFlags.isAmberFlavor() -> "{\"effect\":{\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#FFF4BC06\",\"btn_radius\":18,\"bg_color\":\"#FFFFFCF4\",\"title_color\":\"#FFF4BC06\",\"desc_color\":\"#FFF4BC06\",\"border_color\":\"#FFD9D9D9\",\"version\":2},\"ads\":[{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000091\"},{\"type\":\"admob_banner_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000092\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000093\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000094\"}]}"
            FeatureFlags.isScarletFlavor() -> "{\"effect\":{\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#FFFD3737\",\"btn_radius\":18,\"bg_color\":\"#FFFFFFFF\",\"title_color\":\"#FFFD3737\",\"desc_color\":\"#FFFD3737\",\"border_color\":\"#FFFEC2A3\",\"version\":2},\"ads\":[{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000095\"},{\"type\":\"admob_banner_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000096\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000097\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000098\"}]}"
            FeatureFlags.isAmberLightFlavor() -> "{\"effect\":{\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#FFF4BC06\",\"btn_radius\":18,\"bg_color\":\"#FFFFFCF4\",\"title_color\":\"#FFF4BC06\",\"desc_color\":\"#FFF4BC06\",\"border_color\":\"#FFD9D9D9\",\"version\":2},\"ads\":[{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000099\"},{\"type\":\"admob_banner_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000100\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000101\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000102\"}]}"
            FeatureFlags.isCoralMaxFlavor() -> "{\"effect\":{\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#FFDB5134\",\"btn_radius\":18,\"bg_color\":\"#FFFFFFFF\",\"title_color\":\"#FFDB5134\",\"desc_color\":\"#FFDB5134\",\"border_color\":\"#FFD9D9D9\",\"version\":2},\"ads\":[{\"type\":\"max_banner_ad\",\"id\":\"MAX_AD_UNIT_ID_1\"}]}"
            FeatureFlags.isMaxOnlyFlavor() -> "{\"effect\":{\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#FFDB5134\",\"btn_radius\":18,\"bg_color\":\"#FFFFFFFF\",\"title_color\":\"#FFDB5134\",\"desc_color\":\"#FFDB5134\",\"border_color\":\"#FFD9D9D9\",\"version\":2},\"ads\":[{\"type\":\"max_banner_ad\",\"id\":\"MAX_AD_UNIT_ID_2\"}]}"
            FeatureFlags.isCoralMaxLightFlavor() -> "{\"effect\":{\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#FFDB5134\",\"btn_radius\":18,\"bg_color\":\"#FFFFFFFF\",\"title_color\":\"#FFDB5134\",\"desc_color\":\"#FFDB5134\",\"border_color\":\"#FFD9D9D9\",\"version\":2},\"ads\":[{\"type\":\"max_banner_ad\",\"id\":\"MAX_AD_UNIT_ID_3\"}]}"
            FeatureFlags.isCoralMaxCollectionFlavor() -> "{\"effect\":{\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#FFDB5134\",\"btn_radius\":18,\"bg_color\":\"#FFFFFFFF\",\"title_color\":\"#FFDB5134\",\"desc_color\":\"#FFDB5134\",\"border_color\":\"#FFD9D9D9\",\"version\":2},\"ads\":[{\"type\":\"max_banner_ad\",\"id\":\"MAX_AD_UNIT_ID_4\"}]}"
            FeatureFlags.isSkyFlavor() -> "{\"effect\":{\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#FF3DA8FF\",\"btn_radius\":18,\"bg_color\":\"#FFFFFFFF\",\"title_color\":\"#FF3DA8FF\",\"desc_color\":\"#FF3DA8FF\",\"border_color\":\"#FFD9D9D9\",\"version\":2},\"ads\":[{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000103\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000104\"}]}"
            else -> "{}"
        }

        /**
         * Only the max-only flavor ships reward and interstitial orders in the app; for others
         * "{}" leaves loadMediationAdOrders with empty lists, so those spaces keep their units
         * unless remote config supplies orders.
         */
        private val mediationRewardConfig = if (FeatureFlags.isMaxOnlyFlavor()) "{\"ads\":[{\"type\":\"max_reward_ad\",\"id\":\"MAX_AD_UNIT_ID_9\"}]}" else "{}"
        private val mediationInterstitialConfig = if (FeatureFlags.isMaxOnlyFlavor()) "{\"ads\":[{\"type\":\"max_inter_ad\",\"id\":\"MAX_AD_UNIT_ID_10\"}]}" else "{}"
        /**
         * Built when the companion initialises, so it holds the ID AdManager.getAdId returns at
         * that moment.
         */
        private val unlockPicAdConfig = "{\"ads\":[{\"type\":\"max_reward_ad\",\"id\":\"${AdManager.getAdId("max_ad_id_reward_video")}\"}]}"

        /**
         * Uses a "concurrent" array instead of "ads", with styling on each native entry; flavors
         * without a branch get an empty string instead of "{}".
         */
        private val mediationGalleryBannerConfig = when {
            FeatureFlags.isRoseFlavor() -> "{\"concurrent\":[{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000107\",\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#FF2DD5F7\",\"btn_radius\":6,\"bg_color\":\"#FFFBE8FD\",\"title_color\":\"#FF494949\",\"desc_color\":\"#FF646464\",\"border_color\":\"#00F1F1F1\",\"version\":2},{\"type\":\"admob_banner_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000108\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000109\",\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#FF2DD5F7\",\"btn_radius\":6,\"bg_color\":\"#FFFBE8FD\",\"title_color\":\"#FF494949\",\"desc_color\":\"#FF646464\",\"border_color\":\"#00F1F1F1\",\"version\":2},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000110\",\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#FF2DD5F7\",\"btn_radius\":6,\"bg_color\":\"#FFFBE8FD\",\"title_color\":\"#FF494949\",\"desc_color\":\"#FF646464\",\"border_color\":\"#00F1F1F1\",\"version\":2}]}"
            FeatureFlags.isLavenderFlavor() -> "{\"concurrent\":[{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000111\",\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#FF2DD5F7\",\"btn_radius\":6,\"bg_color\":\"#FFE0E9FE\",\"title_color\":\"#FF494949\",\"desc_color\":\"#FF646464\",\"border_color\":\"#00F1F1F1\",\"version\":2},{\"type\":\"admob_banner_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000112\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000113\",\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#FF2DD5F7\",\"btn_radius\":6,\"bg_color\":\"#FFE0E9FE\",\"title_color\":\"#FF494949\",\"desc_color\":\"#FF646464\",\"border_color\":\"#00F1F1F1\",\"version\":2},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000114\",\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#FF2DD5F7\",\"btn_radius\":6,\"bg_color\":\"#FFE0E9FE\",\"title_color\":\"#FF494949\",\"desc_color\":\"#FF646464\",\"border_color\":\"#00F1F1F1\",\"version\":2}]}"
            FeatureFlags.isCoralFlavor() -> "{\"concurrent\":[{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000115\",\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#FF2DD5F7\",\"btn_radius\":6,\"bg_color\":\"#FFDFECFA\",\"title_color\":\"#FF494949\",\"desc_color\":\"#FF646464\",\"border_color\":\"#00F1F1F1\",\"version\":2},{\"type\":\"admob_banner_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000116\"},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000117\",\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#FF2DD5F7\",\"btn_radius\":6,\"bg_color\":\"#FFDFECFA\",\"title_color\":\"#FF494949\",\"desc_color\":\"#FF646464\",\"border_color\":\"#00F1F1F1\",\"version\":2},{\"type\":\"admob_native_ad\",\"id\":\"ca-app-pub-0000000000000000/0000000118\",\"heartbeat\":0,\"flash\":false,\"btn_shape\":\"rect\",\"btn_color\":\"#FF2DD5F7\",\"btn_radius\":6,\"bg_color\":\"#FFDFECFA\",\"title_color\":\"#FF494949\",\"desc_color\":\"#FF646464\",\"border_color\":\"#00F1F1F1\",\"version\":2}]}"
            else -> ""
        }

        private val defaultHalloweenActivityJson = HalloweenActivityInterval.getDefaultHalloweenActivityIntervalJsonString()
        /**
         * Stored as a Long because numeric defaults in this map are Longs.
         */
        val eventTabOrder = if (FeatureFlags.isRoseEventFlavor()) 3L else 2L
        /**
         * Always yields false; init reads its value into iap_ui_test_enable.
         */
        private val iapUiTestLazy: Lazy<Boolean> = lazy { false }

        /**
         * The four flavors listed in the negated test, and the sky-max flavor, share one key; all
         * other flavors get the other key, which appears twice with different spacing.
         */
        private val categoryCollectionConfig =
            if (!FeatureFlags.isCoralClassicFlavor() && !FeatureFlags.isSmokeFlavor() && !FeatureFlags.isCoralMaxCollectionFlavor() && !FeatureFlags.isSlateCollectionFlavor()) {
                if (FeatureFlags.isMaxOnlyFlavor()) {
                    "{\"order\": 5, \"key\": \"1R-RU1WroW\"}"
                } else if (!FeatureFlags.isSkyMaxFlavor()) {
                    "{\"order\":5,\"key\":\"1R-RU1WroW\"}"
                } else {
                    "{\"order\": 5, \"key\": \"W4zrAsG4L6\"}"
                }
            } else {
                "{\"order\": 5, \"key\": \"W4zrAsG4L6\"}"
            }

        /**
         * Prefers the context stored by getInstanceWithContext, else AppContext.get(); init and
         * every forced-value check read it through this property.
         */
        val appContext: Context
            get() = contextRef?.get() ?: AppContext.get()

        /**
         * Creates the manager on the first call and only then calls RemoteConfigInit.initialize(),
         * so that step runs after init has filled defaults and started the fetch. Later calls
         * return the same object.
         */
        @JvmStatic
        fun getInstance(): FirebaseRemoteConfigManager {
            if (current == null) {
                current = FirebaseRemoteConfigManager()
                RemoteConfigInit.initialize()
            }
            return current!!
        }

        @JvmStatic
        fun getInstance(context: Context?): FirebaseRemoteConfigManager = getInstanceWithContext(context)

        /**
         * A null context leaves any earlier reference in place; a non-null one is replaced by its
         * applicationContext before getInstance, so a first construction made through here uses
         * it.
         */
        @JvmStatic
        fun getInstanceWithContext(context: Context?): FirebaseRemoteConfigManager {
            context?.run { contextRef = WeakReference(applicationContext) }
            return getInstance()
        }

        /** The companion itself, for callers that reach it as a static field. */
        @JvmField
        val Companion: InstanceProvider = this

        /**
         * The singleton, created when the class is first used. It stands last so that every
         * companion value above is set before the manager's init reads it.
         */
        @JvmField
        val instance: FirebaseRemoteConfigManager = getInstance()

    }

    /**
     * Initialises FirebaseInit with appContext and takes the default client from
     * RemoteConfigProvider, then fills defaults, submits the settings, registers defaults and
     * starts a fetch.
     */
    init {
        if (remoteConfig == null) {
            FirebaseInit.initialize(InstanceProvider.appContext)
            // Everything after this lookup sits inside remoteConfig?.run, so a null client leaves
            // defaults empty and nothing is fetched.
            remoteConfig = FirebaseInit.getInstance().get(RemoteConfigProvider::class.java).getDefault()

            var settings: ConfigSettings? = null
            var builder: ConfigSettings.Builder? = null
            builder = ConfigSettings.Builder()
            // One hour in seconds: 1 × 60 × 60 = 3600.
            builder.minimumFetchIntervalInSeconds = 1 * 60 * 60L
            settings = ConfigSettings(builder)

            remoteConfig?.run {
                // The value types set here are what the getters cast to: JSON and on/off switches
                // are Strings, counts and durations Longs, flags Booleans.
                defaults["splash_ad_enable"] = "on"
                defaults["splash_ad_type"] = "admob_ins_ad"
                defaults["show_splash_ad_when_need_to_show_promotion"] = "off"
                // Every show_ad_every_n_times_* default has this shape: "new_user" and "old_user"
                // objects, each with freq, show_at_first_time and repeat, all three required by
                // getAdController. Here new users get freq 3 with an ad the first time, and old
                // users freq 1.
                defaults["show_ad_every_n_times_ugc_reward"] =
                    "{  \"new_user\": {    \"freq\": 3,    \"show_at_first_time\": true,    \"repeat\": true  },  \"old_user\": {    \"freq\": 1,    \"show_at_first_time\": false,    \"repeat\": true  }}"

                defaults["categorylist_nativebanner"] = categoryListNativeBanner

                defaults["recommendlist_nativebanner"] = recommendListNativeBanner

                // Seven entries, one per check-in day from 1 to 7, each giving reward_hint and/or
                // reward_adcard counts.
                defaults["checkin_reward"] =
                    "{\n" + "  \"checkin_rewards\": [\n" + "    {\n" + "      \"checkin_days\": 1,\n" + "      \"reward_hint\": 1\n" + "    },\n" + "    {\n" + "      \"checkin_days\": 2,\n" + "      \"reward_adcard\": 1\n" + "    },\n" + "    {\n" + "      \"checkin_days\": 3,\n" + "      \"reward_hint\": 2\n" + "    },\n" + "    {\n" + "      \"checkin_days\": 4,\n" + "      \"reward_adcard\": 2\n" + "    },\n" + "    {\n" + "      \"checkin_days\": 5,\n" + "      \"reward_hint\": 2\n" + "    },\n" + "    {\n" + "      \"checkin_days\": 6,\n" + "      \"reward_hint\": 3\n" + "    },\n" + "    {\n" + "      \"checkin_days\": 7,\n" + "      \"reward_hint\": 2,\n" + "      \"reward_adcard\": 2\n" + "    }\n" + "  ]\n" + "}"
                // Parsed by taskListConfig into TaskListConfigInfo: four tasks, each with a target
                // page, an optional target key, a finish count and hint and adcard rewards.
                defaults["tasksystem_settings"] =
                    "{\n" + "  \"taskSystemEnabled\": true,\n" + "  \"tasks\": [\n" + "    {\n" + "      \"taskId\": 1,\n" + "      \"description\": \"Finished 30 Pictures\",\n" + "      \"targetPage\": \"all\",\n" + "      \"targetKey\": null,\n" + "      \"finishCount\": 30,\n" + "      \"rewards\": {\n" + "        \"hint\": 2,\n" + "        \"adcard\": 1\n" + "      }\n" + "    },\n" + "        {\n" + "      \"taskId\": 2,\n" + "      \"description\": \"Finished 7 Classic Category Pics\",\n" + "      \"targetPage\": \"category\",\n" + "      \"targetKey\": \"EJNOmJbb6o\",\n" + "      \"finishCount\": 7,\n" + "      \"rewards\": {\n" + "        \"hint\": 2,\n" + "        \"adcard\": 0\n" + "      }\n" + "    },\n" + "    {\n" + "      \"taskId\": 3,\n" + "      \"description\": \"Finished 5 Daily Pictures\",\n" + "      \"targetPage\": \"daily\",\n" + "      \"targetKey\": null,\n" + "      \"finishCount\": 5,\n" + "      \"rewards\": {\n" + "        \"hint\": 1,\n" + "        \"adcard\": 0\n" + "      }\n" + "    },\n" + "    {\n" + "      \"taskId\": 4,\n" + "      \"description\": \"Finished 5 Guess you like Pics\",\n" + "      \"targetPage\": \"recommend\",\n" + "      \"targetKey\": null,\n" + "      \"finishCount\": 5,\n" + "      \"rewards\": {\n" + "        \"hint\": 1,\n" + "        \"adcard\": 0\n" + "      }\n" + "    }\n" + "  ]\n" + "}"
                defaults["show_ad_every_n_times_download_inter"] = defaultDownloadInterConfig

                defaults["show_ad_every_n_times_discover_unlock_reward"] = defaultDiscoverUnlockRewardConfig

                defaults["continue_reward_test_enable"] = false
                defaults["fb_group_link"] = "https://www.facebook.com/example-community-page"
                defaults["gift_fb_group_link"] = if (FeatureFlags.isJigsawFlavor()) "https://www.facebook.com/example-puzzle-page/" else "https://www.facebook.com/example-community-page"

                // Hours, compared by isNewUser with the time since install; must stay a Long for
                // its cast.
                defaults["new_user_duration"] = 24L
                defaults["banner_ad_refresh_interval_sec"] = 25L
                defaults["banner_ad_type"] = "admob_native_ad"
                defaults["paintingtask_collapsible_banner_enable"] = false
                defaults["show_exit_detail_ad"] = "on"
                defaults["show_finish_detail_ad"] = "on"
                defaults["unlock_reward_video_multilayer"] = "off"
                defaults["yearly_subscription_freetrial_enable"] = true
                defaults["unlock_additional_ad"] = "off"
                // An empty object makes getDefaultTaskListKeyPriority find no group and return an
                // empty list.
                defaults["default_task_list_key_priority_json"] = "{}"
                defaults["active_user_default_task_list_key"] = ""
                defaults["local_push_data_list"] = "{}"
                defaults["local_push_all_user"] = "on";
                defaults["local_push_inactive_3_days"] = "on";
                defaults["local_push_inactive_5_days"] = "on";
                // "on" only for the rose, lavender and coral flavors, "off" for every other
                // flavor.
                defaults["local_push_in_progress"] =
                    (if (FeatureFlags.isRoseFlavor() || FeatureFlags.isLavenderFlavor() || FeatureFlags.isCoralFlavor()) "on" else "off");
                // A Boolean read through getBooleanValue by isContinueRateEnabled.
                defaults["enable_rate_us_dialog"] = FeatureFlags.isRatingFlavor();
                defaults["rate_us_finish_count"] = 1L;
                // Fallbacks for doubleHintsShowProcess and cardAwardShowProcess; they match the
                // members of paintingtaskreward_show_process set below.
                defaults["double_hints_show_process"] = 40L;
                defaults["card_award_show_process"] = 80L;
                defaults["event_tab_show_enable"] = false;
                defaults["new_event_ui_enable"] = FeatureFlags.newEventUiLazy.value;
                defaults["halloween_activity_end_time"] = "2020-11-02";
                defaults["vote_activity_duration"] =
                    "{\"activity_time\":{\"start_time\":\"2023-02-25\",\"end_time\":\"2023-03-23\"},\"vote_time\":{\"start_time\":\"2023-02-25\",\"end_time\":\"2023-03-01\"},\"theme_time\":{\"start_time\":\"2023-03-08\",\"end_time\":\"2023-03-23\"}}";
                defaults["push_not_cover_test"] = false;
                defaults["mediation_source_banner"] = "ads";
                defaults["mediation_source_rv"] = "ads";
                defaults["mediation_source_inter"] = "ads";
                defaults["mediation_source_banner"] = "ads";
                defaults["enable_privacy_policy_dialog"] = false;
                defaults["category_order_in_library"] = "";
                defaults["show_openapp_subscription_page"] =
                    (if (FeatureFlags.isSubscriptionPageOffFlavor()) "off" else "on");
                defaults["block_canary_config"] = ""
                defaults["reduce_ad_comp"] = ""
                defaults["jigsaw_game_hint"] = "on"
                defaults["admin_version_code"] = Long.MAX_VALUE
                defaults["admin_password"] = ""
                defaults["size_dialog_default_choose"] = 36L

                defaults["show_install_jigsaw_dialog"] = "off"

                // The reward, interstitial and unlock-picture orders are the fallbacks
                // loadMediationAdOrders parses when nothing is forced or fetched.
                defaults["mediation_banner_order_and_type"] = mediationBannerConfig;
                defaults["mediation_finish_banner_order_and_type"] = mediationFinishBannerConfig;
                defaults["mediation_reward_order_and_type"] = mediationRewardConfig;
                defaults["mediation_interstitial_order_and_type"] = mediationInterstitialConfig;
                defaults["unlockpic_ad_order_and_type"] = unlockPicAdConfig;

                defaults["gallery_banner_ad_refresh_interval_sec"] = 25L
                defaults["show_library_banner_ad"] = "off"
                defaults["new_users_show_library_banner_ad"] = "off"

                defaults["mediation_gallery_banner_order_and_type"] = mediationGalleryBannerConfig;

                defaults["users_enable_unlock_ad_reward_test"] = false
                defaults["ue_config"] = ""
                defaults["splash_end_time"] = 6L

                defaults["splash_show_time"] = 4L

                defaults["show_unlockimage_dialog"] = "off"
                defaults["non_fatal_report_ratio"] = 100L
                defaults["show_ranking_tab"] = false
                defaults["auto_save"] = false;
                defaults["halloween_2022activities_enable"] = defaultHalloweenActivityJson;
                defaults["enable_blend_list"] = false;
                defaults["event_tab_order"] = eventTabOrder;
                defaults["iap_ui_test_enable"] = iapUiTestLazy.value;
                // The fallback for getCategoryCollectionOrderAndKey, chosen per flavor in the
                // companion.
                defaults["category_collection_order_and_key"] = categoryCollectionConfig;
                defaults["show_complete_in_library"] = "on"
                defaults["mediation_source_reward_video"] = "ads";
                // Keeps isUnlockAdAbtestInter false by default, so the unlock spaces receive
                // reward units.
                defaults["unlock_ad_abtest"] = "reward";
                defaults["show_ad_every_n_times_splash_inter"] = splashInterConfig

                defaults["show_ad_every_n_times_theme_inter"] =
                    "{\"new_user\":{\"freq\":0,\"show_at_first_time\":false,\"repeat\":true},\"old_user\":{\"freq\":0,\"show_at_first_time\":false,\"repeat\":true}}"

                defaults["show_ad_every_n_times_event_inter"] =
                    "{\"new_user\":{\"freq\":0,\"show_at_first_time\":false,\"repeat\":true},\"old_user\":{\"freq\":0,\"show_at_first_time\":false,\"repeat\":true}}"

                defaults["show_ad_every_n_times_gamepreview_inter"] = gamePreviewInterConfig

                defaults["show_ad_every_n_times_finishpart_inter"] = finishPartInterConfig

                defaults["show_ad_every_n_times_mywork_continue_inter"] = myWorkContinueInterConfig

                defaults["show_ad_every_n_times_finish_inter"] = finishInterConfig

                defaults["show_ad_every_n_times_halfprogress_exit_inter"] =
                    "{  \"new_user\": {    \"freq\": 1,    \"show_at_first_time\": false,    \"repeat\": true  },  \"old_user\": {    \"freq\": 0,    \"show_at_first_time\": false,    \"repeat\": true  }}"

                defaults["show_ad_every_n_times_exit_inter"] =
                    "{  \"new_user\": {    \"freq\": 2,    \"show_at_first_time\": false,    \"repeat\": true  },  \"old_user\": {    \"freq\": 1,    \"show_at_first_time\": false,    \"repeat\": true  }}"

                defaults["show_ad_every_n_times_continue_inter"] =
                    "{  \"new_user\": {    \"freq\": 1,    \"show_at_first_time\": false,    \"repeat\": true  },  \"old_user\": {    \"freq\": 1,    \"show_at_first_time\": false,    \"repeat\": true  }}"

                // New users get freq 3 and old users freq 1, neither at first time.
                defaults["show_ad_every_n_times_unlock_reward"] =
                    "{\"new_user\": {\"freq\": 3,\"show_at_first_time\": false, \"repeat\": true}, \"old_user\": { \"freq\": 1, \"show_at_first_time\": false,\"repeat\": true }}"

                // A different shape from the other pacing keys: freq and show_process per group,
                // read by showLockColorInter.
                defaults["show_lock_color_inter"] =
                    "{\"new_user\":{\"freq\":0,\"show_process\":80},\"old_user\":{\"freq\":0,\"show_process\":80}}"

                defaults["mediation_reward"] = "max";
                defaults["mediation_inter"] = "max";

                defaults["imageunlockdialog_nativebanner"] =  false;

                defaults["show_category_double_hints_reward"] = false;
                // cardAwardShowProcess and doubleHintsShowProcess pass "" as their own fallback,
                // so this entry reaches them only through getStringValue's remote branch.
                defaults["paintingtaskreward_show_process"] =
                    "{\"double_hints\":40, \"card_props\":80}";

                defaults["iap_features_show_enable"] = true;

                defaults["SubscriptionPage_Compliant"] = true;

                // A JSON array of objects keyed by language code, here only "en".
                defaults["Badge_Notifications_text"] = "[\n" + "{\"en\": \"Congratulations! You've achieved a rare badge – only 1% of users have this honor.\"},\n" + "{\"en\": \"Well done! You've earned an exclusive badge, showcasing your unique dedication.\"},\n" + "{\"en\": \"Kudos! You're part of the elite 1% who have unlocked this prestigious badge.\"},\n" + "{\"en\": \"Outstanding! You've collected a rare badge, setting you apart from the crowd.\"},\n" + "{\"en\": \"Bravo! Your commitment stands out – enjoy your accomplishment with this special badge..\"},\n" + "{\"en\": \"Amazing work! This rare badge is a testament to your exceptional achievement.\"},\n" + "{\"en\": \"Fantastic! You've joined an exclusive club by earning this distinctive badge.\"},\n" + "{\"en\": \"Exceptional! This badge is a symbol of your outstanding dedication and skill.\"},\n" + "{\"en\": \"Terrific job! Your commitment shines through with this special and rare badge.\"},\n" + "{\"en\": \"Superb! You've attained a badge that reflects your extraordinary efforts and success.\"} \n" + "]"
                defaults["event_guidedialog_show"] = ("{\n" + "  \"new_user\": {\n" + "    \"show_page\": \"event\",\n" + "    \"show_daily_first_enter\": false,\n" + "    \"show_time_delay\": 0,\n" + "    \"show_number_limit\":5,\n" + "    \"show_event_duration\": 30\n" + "  },\n" + "  \"old_user\": {\n" + "    \"show_page\": \"gallery\",\n" + "    \"show_daily_first_enter\": true,\n" + "    \"show_time_delay\": 0,\n" + "    \"show_number_limit\":5,\n" + "    \"show_event_duration\": 30\n" + "  }\n" + "}")
                // The numbers are stored as strings; optInt in getEventWidgetReward converts them.
                defaults["event_widget_reward"] = "{\"remove_ads\": \"1\", \"hint\": \"2\"}"
                defaults["paintingtask_inter_ad_interval"] =
                    "{\"new_user\":{\"interval\":30,\"show_at_first_pic\":false},\"old_user\":{\"interval\":30,\"show_at_first_pic\":true}}"
                // The same three keys as the hard-coded fallback in recommendKeys.
                defaults["Event_recommend_key"] = ("{\n" + "  \"event_key\": [\n" + "    \"tNw9z9He_V\",\n" + "    \"9rK0tr9Ekv\",\n" + "    \"mCzddyppvC\"\n" + "  ]\n" + "}")
                // A Long: 8 for the gray flavor, 10 for every other flavor.
                defaults["UnlockPic_AdLoad"] =
                    if (FeatureFlags.isGrayFlavor()) 8L else 10L
                defaults["Discover_Flop_Times"] = 3L

                defaults["news_tab_show_enable"] = false
                defaults["picture_blocks_test"] = false
                defaults["silver_IncentivePage_text"] = "[\n" + "{\"en\": \"Your art brings joy to the world!\"},\n" + "{\"en\": \"Every stroke tells a beautiful story\"},\n" + "{\"en\": \"Fantastic work! You're an amazing artist.\"},\n" + "{\"en\": \"You have a wonderful gift for color\"},\n" + "{\"en\": \"Keep shining with your vibrant colors!\"},\n" + "{\"en\": \"Your colors are a feast for the eyes\"},\n" + "{\"en\": \"You're a beacon of creativity and joy\"},\n" + "{\"en\": \"You've created something truly special.\"},\n" + "{\"en\": \"Your work brings happiness to many.\"},\n" + "{\"en\": \"You bring so much beauty to the world.\"},\n" + "{\"en\": \"You paint with the colors of your heart.\"},\n" + "{\"en\": \"Your imagination is a beautiful thing.\"},\n" + "{\"en\": \"Each stroke is a burst of joy.\"},\n" + "{\"en\": \"Your artwork is simply breathtaking.\"},\n" + "{\"en\": \"You've brought this picture to life.\"},\n" + "{\"en\": \"You add beauty to the world with your art.\"},\n" + "{\"en\": \"You make colors dance on the page.\"},\n" + "{\"en\": \"You have a wonderful eye for color.\"},\n" + "{\"en\": \"Your creativity lights up our lives.\"},\n" + "{\"en\": \"Every picture you create is a gem.\"},\n" + "{\"en\": \"You've created something magical.\"},\n" + "{\"en\": \"You have a gift for making beauty.\"},\n" + "{\"en\": \"Your artistry makes the world a better place.\"},\n" + "{\"en\": \"Your work radiates joy and beauty.\"},\n" + "{\"en\": \"You bring dreams to life with color.\"},\n" + "{\"en\": \"Your art is a true inspiration.\"},\n" + "{\"en\": \"Brighten your day with a splash of color.\"},\n" + "{\"en\": \"Painting memories with every stroke.\"},\n" + "{\"en\": \"Rediscover the joy of simple pleasures.\"},\n" + "{\"en\": \"Bright days ahead, one color at a time.\"}\n" + "]"
                defaults["silver_GreetingCards_text"] = "[\n" + "    {\"en\": \"Wishing you a day filled with joy and love!\"},\n" + "    {\"en\": \"Sending sunshine and smiles your way!\"},\n" + "    {\"en\": \"May your day be as bright as this picture!\"},\n" + "    {\"en\": \"Wishing you happiness and beautiful moments!\"},\n" + "    {\"en\": \"May your day be colorful and full of joy!\"},\n" + "    {\"en\": \"May this art bring you as much joy as it brought me!\"},\n" + "    {\"en\": \"Wishing you a world of color and cheer!\"},\n" + "    {\"en\": \"May your day be as wonderful as this painting!\"},\n" + "    {\"en\": \"Sharing this to add a splash of color to your day!\"},\n" + "    {\"en\": \"May your day be filled with beauty and love!\"},\n" + "    {\"en\": \"Wishing you moments as bright as this artwork!\"},\n" + "    {\"en\": \"May your day be painted with happiness!\"},\n" + "    {\"en\": \"May this art bring you peace and happiness!\"},\n" + "    {\"en\": \"Here’s to a day full of joy and laughter!\"},\n" + "    {\"en\": \"Wishing you a canvas of love and light!\"},\n" + "    {\"en\": \"Sharing joy and color with you today!\"},\n" + "    {\"en\": \"May your day be as vibrant as this picture!\"},\n" + "    {\"en\": \"Here’s to a day filled with love and cheer!\"},\n" + "    {\"en\": \"Wishing you a beautiful and joyful day!\"},\n" + "    {\"en\": \"May this art bring you warmth and joy!\"},\n" + "    {\"en\": \"Sharing this to spread some happiness!\"},\n" + "    {\"en\": \"Wishing you a day as lovely as this artwork!\"},\n" + "    {\"en\": \"May your day be filled with color and joy!\"},\n" + "    {\"en\": \"Wishing you a world of beauty and love!\"},\n" + "    {\"en\": \"Sharing this to bring some color to your day!\"},\n" + "    {\"en\": \"May your day be as beautiful as this painting!\"},\n" + "    {\"en\": \"Sharing this to add a little joy to your day!\"},\n" + "    {\"en\": \"May this art bring a little sunshine to your day!\"},\n" + "    {\"en\": \"Wishing you a day filled with peace and happiness!\"}\n" + "]"

                defaults["paintingtask_defaultlinecolor_enable"] = true
                defaults["doublehints_reward"] = "{\"reward_doublehint\":3}"
                // Read by isAutoChangeColorEnabled when no local preference is stored.
                defaults["AutoSelect_Enabled"] = "on"
                // bonusPicReward reads this entry directly and never asks the client.
                defaults["BonusPic_reward"] = "{\n" + "     \"BonusPic_reward\": 2\n" + "}"
                // Order: the settings task is submitted, defaults are registered, then
                // fetchRemoteConfig starts the chain. Tasks.call returns without waiting for its
                // task, so only exceptions thrown synchronously by these three calls reach the
                // catch.
                try {
                    Tasks.call(this.executor, ConfigFetchCallable(this, settings))
                    setDefaults(defaults)
                    fetchRemoteConfig()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
