/*
 * Turns a location key string into an ordered list of RewardTask entries, each pairing an ad id
 * from AdManager.getAdId with a number or an AdTypes.typeOf result. Most keys map to a fixed list.
 * The daily-entry, unlock and list-activity keys instead read FirebaseRemoteConfigManager at call
 * time, so the same key can give different lists as remote values change. The daily-entry key also
 * checks NetworkUtils first. Keys that match no branch give an empty list, so callers must handle
 * getting no tasks.
 */
package com.ixvonix.lib

import com.norsalix.art.ad.AdManager
import com.norsalix.art.utils.FirebaseRemoteConfigManager

object AdLocations {
    @JvmStatic
    fun getAdsForLocation(adLocation: String): List<RewardTask> {
        // Every branch returns its own list directly, so control only reaches the final
        // emptyList() when the key matches none of these exact, case-sensitive strings.
        when (adLocation) {
            "ad_location_playing_time" -> {
                return listOf(
                    RewardTask(
                        AdManager.getAdId("admob_reward_ad_playing_time"),
                        6
                    )
                )
            }
            "ad_location_enter_daily" -> {
                // The network check comes before the remote config lookup, so an offline device
                // gets an empty list for this key and the config manager is never consulted.
                if (!NetworkUtils.isNetworkAvailable()) {
                    return emptyList()
                }
                val manager = FirebaseRemoteConfigManager.InstanceProvider.getInstance()
                // The fallback is taken from the manager's defaults map and cast with as String,
                // so this throws if the mediation_reward entry is missing or is not a String.
                val adsType = manager.getStringValue("mediation_reward", manager.defaults["mediation_reward"] as String)
                // Only these two exact values produce tasks. Each choice gives three tasks whose
                // ids differ by suffix: the native branch uses ids _1 to _3, the ins branch the
                // same ids with _ins appended.
                return if (adsType == "admob_native_ad") {
                    listOf(
                        RewardTask(
                            AdManager.getAdId("admob_ad_id_enter_daily_1"),
                            AdTypes.typeOf("admob_native_ad")
                        ),
                        RewardTask(
                            AdManager.getAdId("admob_ad_id_enter_daily_2"),
                            AdTypes.typeOf("admob_native_ad")
                        ),
                        RewardTask(
                            AdManager.getAdId("admob_ad_id_enter_daily_3"),
                            AdTypes.typeOf("admob_native_ad")
                        ),
                    )
                } else if (adsType == "admob_ins_ad") {
                    listOf(
                        RewardTask(
                            AdManager.getAdId("admob_ad_id_enter_daily_1_ins"),
                            AdTypes.typeOf("admob_ins_ad")
                        ),
                        RewardTask(
                            AdManager.getAdId("admob_ad_id_enter_daily_2_ins"),
                            AdTypes.typeOf("admob_ins_ad")
                        ),
                        RewardTask(
                            AdManager.getAdId("admob_ad_id_enter_daily_3_ins"),
                            AdTypes.typeOf("admob_ins_ad")
                        ),
                    )
                } else {
                    // Any other remote value, for example a mediation type not listed above,
                    // leaves this location with no tasks even when the network is up.
                    emptyList()
                }
            }
            "ad_location_preview" -> {
                // Preview gives three tasks, each with the number 4, and checks neither the
                // network nor remote config.
                return listOf(
                    RewardTask(
                        AdManager.getAdId("admob_ad_id_preview_1_ins"),
                        4
                    ),
                    RewardTask(
                        AdManager.getAdId("admob_ad_id_preview_2_ins"),
                        4
                    ),
                    RewardTask(
                        AdManager.getAdId("admob_ad_id_preview_3_ins"),
                        4
                    ),
                )
            }
            "ad_location_unlock" -> {
                // The value is a Boolean flag from remote config, not a count; it chooses between
                // the three-task list and the one-task list below.
                val adsCount = FirebaseRemoteConfigManager.InstanceProvider.getInstance().isUnlockRewardVideoMultilayerOn
                return if (adsCount) {
                    listOf(
                        RewardTask(
                            AdManager.getAdId("admob_reward_ad_enter_detail_1"),
                            6
                        ),
                        RewardTask(
                            AdManager.getAdId("admob_reward_ad_enter_detail_2"),
                            6
                        ),
                        RewardTask(
                            AdManager.getAdId("admob_reward_ad_enter_detail_3"),
                            6
                        ),
                    )
                } else {
                    // With the flag off, only the enter_detail_3 id is used, so the result is a
                    // one-element list holding the last id of the three-task list.
                    listOf(
                        RewardTask(
                            AdManager.getAdId("admob_reward_ad_enter_detail_3"),
                            6
                        )
                    )
                }
            }
            "ad_location_save_finish" -> {
                // Save-finish and coin-bonus each return a single fixed task that does not depend
                // on config.
                return listOf(
                    RewardTask(
                        AdManager.getAdId("admob_native_ad_save_finish"),
                        3
                    )
                )
            }
            "ad_location_coin_bonus" -> {
                return listOf(
                    RewardTask(
                        AdManager.getAdId("admob_coin_bonus_ad"),
                        6
                    )
                )
            }
            "ad_location_enter_list_activity" -> {
                // The branch follows splashAdType: the app-open and native values each give three
                // ids of their own kind, and every other value falls to the else case.
                return when(FirebaseRemoteConfigManager.InstanceProvider.getInstance().splashAdType) {
                    "admob_app_open_ad" -> {
                        // The app-open ids are paired with the number 2, while the native splash
                        // ids below use 3.
                        listOf(
                            RewardTask(
                                AdManager.getAdId("admob_app_open_ad_1"),
                                2
                            ),
                            RewardTask(
                                AdManager.getAdId("admob_app_open_ad_2"),
                                2
                            ),
                            RewardTask(
                                AdManager.getAdId("admob_app_open_ad_3"),
                                2
                            ),
                        )
                    }
                    "admob_native_ad" -> {
                        listOf(
                            RewardTask(
                                AdManager.getAdId("admob_native_ad_splash_1"),
                                3
                            ),
                            RewardTask(
                                AdManager.getAdId("admob_native_ad_splash_2"),
                                3
                            ),
                            RewardTask(
                                AdManager.getAdId("admob_native_ad_splash_3"),
                                3
                            ),
                        )
                    }
                    else -> {
                        // This is the fallback for any unmatched splashAdType. It uses the
                        // enter_list_activity ids with AdTypes.typeOf("admob_ins_ad") in place of
                        // a literal number.
                        listOf(
                            RewardTask(
                                AdManager.getAdId("admob_ad_id_enter_list_activity_1"),
                                AdTypes.typeOf("admob_ins_ad")
                            ),
                            RewardTask(
                                AdManager.getAdId("admob_ad_id_enter_list_activity_2"),
                                AdTypes.typeOf("admob_ins_ad")
                            ),
                            RewardTask(
                                AdManager.getAdId("admob_ad_id_enter_list_activity_3"),
                                AdTypes.typeOf("admob_ins_ad")
                            ),
                        )
                    }
                }
            }
            "ad_location_finish_section" -> {
                // Finish-section mirrors the preview branch: three _ins ids, each with the number
                // 4.
                return listOf(
                    RewardTask(
                        AdManager.getAdId("admob_ad_id_finish_section_1_ins"),
                        4
                    ),
                    RewardTask(
                        AdManager.getAdId("admob_ad_id_finish_section_2_ins"),
                        4
                    ),
                    RewardTask(
                        AdManager.getAdId("admob_ad_id_finish_section_3_ins"),
                        4
                    ),
                )
            }
        }

        // Reached only for unknown keys, so a mistyped location string quietly yields no ads
        // instead of raising an error.
        return emptyList()
    }
}
