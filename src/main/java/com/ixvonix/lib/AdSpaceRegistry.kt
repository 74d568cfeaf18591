/*
 * Builds one AdLoader per ad placement the first time it is needed and keeps it for the life of
 * the process. Each field wraps a private function object in Kotlin's lazy. That object's invoke
 * therefore runs once, on the first read of .value, and every later read returns the same loader;
 * lazy's default synchronized mode also means concurrent first reads still build only once. Each
 * invoke asks AdManager.isMaxMediation which unit set to use, gets unit ids through
 * AdManager.getAdId, and for many placements reads a frequency from FirebaseRemoteConfigManager.
 * These inputs are read only at that first build, so later remote or mediation changes never reach
 * a loader that already exists.
 */
package com.ixvonix.lib

import com.norsalix.art.ad.AdManager
import com.norsalix.art.utils.FirebaseRemoteConfigManager

/** 所有广告位的静态注册（集中管理） */
object AdSpaceRegistry {

    /** [广告位：展开解锁] */
    @JvmField
    val unlockSpace = lazy(
        UnlockAdSpace,
    )

    /** [广告位：展开解锁 - 插屏方案] */
    @JvmField
    val unlockInterstitialSpace = lazy(
        UnlockInterstitialAdSpace,
    )

    /**
     * [广告位：继续作品（频次固定为 1）]
     */
    @JvmField
    val continueStaticSpace = lazy(
        ContinueStaticAdSpace,
    )

    /** [广告位：展开解锁 - 图片] */
    @JvmField
    val unlockPicSpace = lazy(
        UnlockPicAdSpace,
    )

    /** [广告位：前置页解锁]
     * 广告位ID：ad_space_unlock
     */
    @JvmField
    val unlockDetailSpace = lazy(
        UnlockDetailAdSpace,
    )

    /** [广告位：获取提示] */
    @JvmField
    val hintSpace = lazy(
        HintAdSpace,
    )

    /** [广告位：继续作品 / 继续作画] */
    @JvmField
    val continueSpace = lazy(
        ContinueAdSpace,
    )
    /** [广告位：主题（复用 continue 的广告单元）] */
    @JvmField
    val themeSpace = lazy(
        ThemeAdSpace,
    )

    /** [广告位：作品下载] */
    @JvmField
    val downloadSpace = lazy(
        DownloadAdSpace,
    )
    /** [广告位：事件 ] */
    @JvmField
    val eventSpace = lazy(
        EventAdSpace,
    )
    /** [广告位：我的作品-继续] */
    @JvmField
    val myWorkContinueSpace = lazy(
        MyWorkContinueAdSpace,
    )
    /** [广告位：玩过程中退出] */
    @JvmField
    val halfProgressSpace = lazy(
        HalfProgressAdSpace,
    )
    /** [广告位：点详情页退出] */
    @JvmField
    val exitDetailSpace = lazy(
        ExitDetailAdSpace,
    )
    /** [广告位：作完后退出] */
    @JvmField
    val finishDetailSpace = lazy(
        FinishDetailAdSpace,
    )
    /** [广告位：Discover页进入解锁] */
    @JvmField
    val discoverSpace = lazy(
        DiscoverAdSpace,
    )
    /** [广告位：Discover页进入解锁（频次固定为 1）] */
    @JvmField
    val discoverRewardSpace = lazy(
        DiscoverRewardAdSpace,
    )
    /** [广告位：解锁成就弹窗 — 激励视频] */
    @JvmField
    val achievementSpace = lazy(
        AchievementAdSpace,
    )
    /** [广告位：每日任务奖励弹窗 — 激励视频] */
    @JvmField
    val dailyQuestSpace = lazy(
        DailyQuestAdSpace,
    )
    /** [广告位：去除水印 — 激励视频] */
    @JvmField
    val removeWatermarkSpace = lazy(
        RemoveWatermarkAdSpace,
    )

    /** [广告位：展开解锁 - 插屏方案] */
    @JvmStatic
    fun unlockInterstitialSpace(): AdLoader = unlockInterstitialSpace.value as AdLoader

    /** [广告位：获取提示] */
    @JvmStatic
    fun getHintSpace(): AdLoader = hintSpace.value as AdLoader

    /** [广告位：展开解锁] */
    @JvmStatic
    fun getUnlockSpace(): AdLoader = unlockSpace.value as AdLoader

    /** [广告位：展开解锁 - 图片] */
    @JvmStatic
    fun getUnlockPicSpace(): AdLoader = unlockPicSpace.value as AdLoader

    /** 展开解锁
     * 广告位ID：ad_space_unlock
     */
    private object UnlockAdSpace : () -> AdLoader {
        /**
         * Returns a single reward video unit when isMaxMediation("unlock") is true, and otherwise
         * three AdMob reward units. Frequency and the last argument are constants, so this factory
         * reads no remote config value apart from whatever isMaxMediation consults.
         */
        override fun invoke(): AdLoader {
            val providers = if (AdManager.isMaxMediation("unlock")) {
                listOf(
                    RewardVideoUnit(
                        AdManager.getAdId("max_ad_id_reward_video"),
                        true
                    ),
                )
            } else {
                // The AdMob fallback lists the enter_detail ids in the order 1, 2, 3.
                // UnlockPicAdSpace and UnlockDetailAdSpace build this same three-unit list when
                // their multilayer switch is on.
                listOf(
                    AdmobRewardUnit(
                        AdManager.getAdId("admob_reward_ad_enter_detail_1"),
                        true
                    ),
                    AdmobRewardUnit(
                        AdManager.getAdId("admob_reward_ad_enter_detail_2"),
                        true
                    ),
                    AdmobRewardUnit(
                        AdManager.getAdId("admob_reward_ad_enter_detail_3"),
                        true
                    ),
                )
            }
            // Frequency is fixed at 1 and the last argument is 7. UnlockInterstitialAdSpace and
            // UnlockDetailAdSpace use the same "ad_space_unlock" id but pass 10, and each of these
            // fields builds its own separate AdLoader and FrequencyCap.
            return AdLoader(
                "ad_space_unlock",
                providers,
                FrequencyCap(1),
                7,
            )
        }
    }

    /**
     * Makes no mediation check. This placement always builds one InterstitialUnit from
     * "max_ad_id_interstitial", whatever isMaxMediation would return, under the "ad_space_unlock"
     * id, with frequency fixed at 1 and 10 as the last argument.
     */
    private object UnlockInterstitialAdSpace : () -> AdLoader {
        override fun invoke(): AdLoader = AdLoader(
            "ad_space_unlock",
            listOf(
                InterstitialUnit(
                    AdManager.getAdId("max_ad_id_interstitial"),
                    true
                ),
            ),
            FrequencyCap(1),
            10,
        )
    }

    /**
     * 继续作品插屏广告位，频次固定为 1
     */
    private object ContinueStaticAdSpace : () -> AdLoader {
        /**
         * Picks units exactly as ContinueAdSpace does and uses the same "ad_space_continue" id.
         * The difference is that frequency is the constant 1 rather than a remote or
         * build-dependent value. Both loaders can exist at once, each with its own FrequencyCap.
         */
        override fun invoke(): AdLoader {
            val providers = if (AdManager.isMaxMediation("continue")) {
                listOf(
                    InterstitialUnit(
                        AdManager.getAdId("max_ad_id_interstitial"),
                        true
                    ),
                )
            } else {
                // The AdMob fallback lists the continue interstitial ids in the order 1, 2, 3.
                // ThemeAdSpace, ContinueAdSpace and DownloadAdSpace list the same three ids;
                // DownloadAdSpace passes false instead of true.
                listOf(
                    AdmobInterstitialUnit(
                        AdManager.getAdId("admob_ad_id_continue_1_ins"),
                        true
                    ),
                    AdmobInterstitialUnit(
                        AdManager.getAdId("admob_ad_id_continue_2_ins"),
                        true
                    ),
                    AdmobInterstitialUnit(
                        AdManager.getAdId("admob_ad_id_continue_3_ins"),
                        true
                    ),
                )
            }
            return AdLoader(
                "ad_space_continue",
                providers,
                FrequencyCap(1),
                7,
            )
        }
    }

    private object UnlockPicAdSpace : () -> AdLoader {
        override fun invoke(): AdLoader {
            // The mediation flag is read once into useMax, and inside each branch a second remote
            // switch picks the list, giving four outcomes. Mediation with isUnlockAdAbtestInter on
            // gives one interstitial, and mediation with it off gives one reward video. Without
            // mediation, the multilayer switch on gives three AdMob reward units, and off gives
            // only the _3 unit.
            val useMax = AdManager.isMaxMediation("unlock")
            val providers = if (useMax) {
                if (FirebaseRemoteConfigManager.getInstance().isUnlockAdAbtestInter) {
                    listOf(
                        InterstitialUnit(
                            AdManager.getAdId("max_ad_id_interstitial"),
                            true
                        ),
                    )
                } else {
                    listOf(
                        RewardVideoUnit(
                            AdManager.getAdId("max_ad_id_reward_video"),
                            true
                        ),
                    )
                }
            } else {
                // 多层开关打开时请求第 1、2、3 级广告单元，否则只请求第 3 级
                if (FirebaseRemoteConfigManager.getInstance().isUnlockRewardVideoMultilayerOn) {
                    listOf(
                        AdmobRewardUnit(
                            AdManager.getAdId("admob_reward_ad_enter_detail_1"),
                            true
                        ),
                        AdmobRewardUnit(
                            AdManager.getAdId("admob_reward_ad_enter_detail_2"),
                            true
                        ),
                        AdmobRewardUnit(
                            AdManager.getAdId("admob_reward_ad_enter_detail_3"),
                            true
                        ),
                    )
                } else {
                    listOf(
                        AdmobRewardUnit(
                            AdManager.getAdId("admob_reward_ad_enter_detail_3"),
                            true
                        ),
                    )
                }
            }

            // The frequency is the freq of the "show_ad_every_n_times_unlock_reward" controller,
            // truncated with toInt. For example, a remote freq of 3 yields FrequencyCap(3). A
            // value beyond the Int range wraps around rather than being clamped.
            val everyNTimes = FirebaseRemoteConfigManager.getInstance()
                .getAdController("show_ad_every_n_times_unlock_reward").freq.toInt()
            val remoteConfig = FirebaseRemoteConfigManager.getInstance()
            // The last argument is the remote long "UnlockPic_AdLoad", converted with toInt.
            // Kotlin evaluates the fallback argument on every build, even when a remote value
            // exists, and the as Long cast throws unless remoteConfig.defaults holds a Long under
            // that key. That default must therefore be registered before this field is first read.
            return AdLoader(
                "ad_space_unlock",
                providers,
                FrequencyCap(everyNTimes),
                remoteConfig.getLongValue(
                    "UnlockPic_AdLoad",
                    remoteConfig.defaults["UnlockPic_AdLoad"] as Long
                ).toInt(),
            )
        }
    }

    /** [广告位：获取提示] */
    private object HintAdSpace : () -> AdLoader {
        /**
         * Uses the placement's own mediation key "hint" and, in the AdMob branch, the single unit
         * "admob_reward_ad_get_hint" rather than a tiered list of three.
         */
        override fun invoke(): AdLoader {
            val providers = if (AdManager.isMaxMediation("hint")) {
                listOf(
                    RewardVideoUnit(
                        AdManager.getAdId("max_ad_id_reward_video"),
                        true
                    ),
                )
            } else {
                listOf(
                    AdmobRewardUnit(
                        AdManager.getAdId("admob_reward_ad_get_hint"),
                        true
                    ),
                )
            }
            // 取一次实例但不读取配置，频次固定为 1
            FirebaseRemoteConfigManager.getInstance()
            // Gives the "ad_space_hint" loader a frequency fixed at 1 and 7 as the last argument.
            // Apart from the mediation choice, nothing remote changes this loader.
            return AdLoader(
                "ad_space_hint",
                providers,
                FrequencyCap(1),
                7,
            )
        }
    }

    /** 前置页解锁
     * 广告位ID：ad_space_unlock
     */
    private object UnlockDetailAdSpace : () -> AdLoader {
        /**
         * Picks units case for case like UnlockPicAdSpace: the same "unlock" mediation key, the
         * same two remote switches and the same four possible lists. The frequency is the constant
         * 1 and the last argument the constant 10, so no remote frequency or "UnlockPic_AdLoad"
         * value is read and no defaults cast can fail here.
         */
        override fun invoke(): AdLoader {
            val providers = if (AdManager.isMaxMediation("unlock")) {
                if (FirebaseRemoteConfigManager.getInstance().isUnlockAdAbtestInter) {
                    listOf(
                        InterstitialUnit(
                            AdManager.getAdId("max_ad_id_interstitial"),
                            true
                        ),
                    )
                } else {
                    listOf(
                        RewardVideoUnit(
                            AdManager.getAdId("max_ad_id_reward_video"),
                            true
                        ),
                    )
                }
            } else {
                if (FirebaseRemoteConfigManager.getInstance().isUnlockRewardVideoMultilayerOn) {
                    listOf(
                        AdmobRewardUnit(
                            AdManager.getAdId("admob_reward_ad_enter_detail_1"),
                            true
                        ),
                        AdmobRewardUnit(
                            AdManager.getAdId("admob_reward_ad_enter_detail_2"),
                            true
                        ),
                        AdmobRewardUnit(
                            AdManager.getAdId("admob_reward_ad_enter_detail_3"),
                            true
                        ),
                    )
                } else {
                    listOf(
                        AdmobRewardUnit(
                            AdManager.getAdId("admob_reward_ad_enter_detail_3"),
                            true
                        ),
                    )
                }
            }
            // The last argument is 10, as in UnlockInterstitialAdSpace, while UnlockAdSpace passes
            // 7, though all of them share "ad_space_unlock".
            return AdLoader(
                "ad_space_unlock",
                providers,
                FrequencyCap(1),
                10,
            )
        }
    }


    private object ThemeAdSpace : () -> AdLoader {
        /**
         * Reuses the "continue" mediation key and the continue unit ids, so its units always match
         * ContinueAdSpace. In a test release build the frequency is forced to 0 and remote config
         * is not read. Otherwise it is the freq of "show_ad_every_n_times_theme_inter", truncated
         * to Int.
         */
        override fun invoke(): AdLoader = AdLoader(
            "ad_space_theme",
            if (AdManager.isMaxMediation("continue")) {
                listOf(
                    InterstitialUnit(
                        AdManager.getAdId("max_ad_id_interstitial"),
                        true
                    ),
                )
            } else {
                listOf(
                    AdmobInterstitialUnit(
                        AdManager.getAdId("admob_ad_id_continue_1_ins"),
                        true
                    ),
                    AdmobInterstitialUnit(
                        AdManager.getAdId("admob_ad_id_continue_2_ins"),
                        true
                    ),
                    AdmobInterstitialUnit(
                        AdManager.getAdId("admob_ad_id_continue_3_ins"),
                        true
                    ),
                )
            },
            FrequencyCap(
                (if (FeatureFlags.isTestReleaseBuild()) 0L else FirebaseRemoteConfigManager.getInstance()
                    .getAdController("show_ad_every_n_times_theme_inter").freq).toInt()
            ),
            7,
        )
    }
    private object ContinueAdSpace : () -> AdLoader {
        /**
         * In a test release build the frequency is forced to 1, not 0 as in ThemeAdSpace.
         * Otherwise it comes from "show_ad_every_n_times_continue_inter". For example, a remote
         * freq of 2 gives FrequencyCap(2) in a normal build, while a test release build gives
         * FrequencyCap(1) whatever the remote value is.
         */
        override fun invoke(): AdLoader = AdLoader(
            "ad_space_continue",
            if (AdManager.isMaxMediation("continue")) {
                listOf(
                    InterstitialUnit(
                        AdManager.getAdId("max_ad_id_interstitial"),
                        true
                    ),
                )
            } else {
                listOf(
                    AdmobInterstitialUnit(
                        AdManager.getAdId("admob_ad_id_continue_1_ins"),
                        true
                    ),
                    AdmobInterstitialUnit(
                        AdManager.getAdId("admob_ad_id_continue_2_ins"),
                        true
                    ),
                    AdmobInterstitialUnit(
                        AdManager.getAdId("admob_ad_id_continue_3_ins"),
                        true
                    ),
                )
            },
            FrequencyCap(
                (if (FeatureFlags.isTestReleaseBuild()) 1L else FirebaseRemoteConfigManager.getInstance()
                    .getAdController("show_ad_every_n_times_continue_inter").freq).toInt()
            ),
            7,
        )
    }

    /**
     * Every unit here is created with false, unlike the other interstitial spaces,
     * which pass true.
     */
    private object DownloadAdSpace : () -> AdLoader {
        /**
         * Shares the "continue" mediation key and the continue unit ids with ContinueAdSpace but
         * has its own placement id. A test release build forces the frequency to 0; otherwise it
         * is read from "show_ad_every_n_times_download_inter".
         */
        override fun invoke(): AdLoader = AdLoader(
            "ad_space_download",
            if (AdManager.isMaxMediation("continue")) {
                listOf(
                    InterstitialUnit(
                        AdManager.getAdId("max_ad_id_interstitial"),
                        false
                    ),
                )
            } else {
                listOf(
                    AdmobInterstitialUnit(
                        AdManager.getAdId("admob_ad_id_continue_1_ins"),
                        false
                    ),
                    AdmobInterstitialUnit(
                        AdManager.getAdId("admob_ad_id_continue_2_ins"),
                        false
                    ),
                    AdmobInterstitialUnit(
                        AdManager.getAdId("admob_ad_id_continue_3_ins"),
                        false
                    ),
                )
            },
            FrequencyCap(
                (if (FeatureFlags.isTestReleaseBuild()) 0L else FirebaseRemoteConfigManager.getInstance()
                    .getAdController("show_ad_every_n_times_download_inter").freq).toInt()
            ),
            7,
        )
    }


    private object EventAdSpace : () -> AdLoader {
        /**
         * Makes no mediation check and always builds one interstitial from
         * "max_ad_id_interstitial". Its frequency comes from "show_ad_every_n_times_event_inter"
         * even in a test release build, because there is no isTestReleaseBuild branch here. It is
         * the only placement in this registry that passes 5 as the last argument.
         */
        override fun invoke(): AdLoader = AdLoader(
            "ad_space_event",
            listOf(
                InterstitialUnit(
                    AdManager.getAdId("max_ad_id_interstitial"),
                    true
                ),
            ),
            FrequencyCap(
                FirebaseRemoteConfigManager.getInstance()
                    .getAdController("show_ad_every_n_times_event_inter").freq.toInt()
            ),
            5,
        )
    }


    private object MyWorkContinueAdSpace : () -> AdLoader {
        /**
         * Uses its own mediation key and three AdMob ids of its own, in the order 1, 2, 3. As in
         * ContinueAdSpace, a test release build forces the frequency to 1; otherwise it is read
         * from "show_ad_every_n_times_mywork_continue_inter".
         */
        override fun invoke(): AdLoader = AdLoader(
            "ad_space_my_work_continue",
            if (AdManager.isMaxMediation("my_work_continue")) {
                listOf(
                    InterstitialUnit(
                        AdManager.getAdId("max_ad_id_interstitial"),
                        true
                    ),
                )
            } else {
                listOf(
                    AdmobInterstitialUnit(
                        AdManager.getAdId("admob_ad_id_my_work_continue_1_ins"),
                        true
                    ),
                    AdmobInterstitialUnit(
                        AdManager.getAdId("admob_ad_id_my_work_continue_2_ins"),
                        true
                    ),
                    AdmobInterstitialUnit(
                        AdManager.getAdId("admob_ad_id_my_work_continue_3_ins"),
                        true
                    ),
                )
            },
            FrequencyCap(
                (if (FeatureFlags.isTestReleaseBuild()) 1L else FirebaseRemoteConfigManager.getInstance()
                    .getAdController("show_ad_every_n_times_mywork_continue_inter").freq).toInt()
            ),
            7,
        )
    }

    /**
     * Uses mediation key "half_progress"; under mediation the list is a single InterstitialUnit
     * from "max_ad_id_interstitial". A test release build forces the frequency to 0; otherwise it
     * is read from "show_ad_every_n_times_halfprogress_exit_inter".
     */
    private object HalfProgressAdSpace : () -> AdLoader {

        /**
         * Lists three AdMob units, each created with true.
         */
        override fun invoke(): AdLoader = AdLoader(
            "ad_space_half_progress",
            if (AdManager.isMaxMediation("half_progress")) {
                listOf(
                    InterstitialUnit(
                        AdManager.getAdId("max_ad_id_interstitial"),
                        true
                    ),
                )
            } else {
                listOf(
                    AdmobInterstitialUnit(
                        AdManager.getAdId("admob_ad_id_half_progress_1_ins"),
                        true
                    ),
                    AdmobInterstitialUnit(
                        AdManager.getAdId("admob_ad_id_half_progress_2_ins"),
                        true
                    ),
                    AdmobInterstitialUnit(
                        AdManager.getAdId("admob_ad_id_half_progress_3_ins"),
                        true
                    ),
                )
            },
            FrequencyCap(
                (if (FeatureFlags.isTestReleaseBuild()) 0L else FirebaseRemoteConfigManager.getInstance()
                    .getAdController("show_ad_every_n_times_halfprogress_exit_inter").freq).toInt()
            ),
            7,
        )
    }

    private object ExitDetailAdSpace : () -> AdLoader {

        override fun invoke(): AdLoader {
            // The mediation key for this placement is "back". Without mediation the list holds
            // only one AdMob unit, "admob_ad_id_exit_detail_1_ins", with no second or third unit.
            val isMaxMediation = AdManager.isMaxMediation("back")
            val providers = if (isMaxMediation) {
                listOf(
                    InterstitialUnit(
                        AdManager.getAdId("max_ad_id_interstitial"),
                        true
                    ),
                )
            } else {
                listOf(
                    AdmobInterstitialUnit(
                        AdManager.getAdId("admob_ad_id_exit_detail_1_ins"),
                        true
                    ),
                )
            }
            // A test release build forces the frequency to 0 and skips remote config. Otherwise
            // the freq of "show_ad_every_n_times_exit_inter" is truncated to Int.
            return AdLoader(
                "ad_space_exit_detail",
                providers,
                FrequencyCap(
                    (if (FeatureFlags.isTestReleaseBuild()) 0L else FirebaseRemoteConfigManager.getInstance()
                        .getAdController("show_ad_every_n_times_exit_inter").freq).toInt()
                ),
                7,
            )
        }

    }

    /** [广告位：作完后退出] */
    private object FinishDetailAdSpace : () -> AdLoader {
        override fun invoke(): AdLoader {
            // The mediation key is "finish". Both branches hold exactly one unit, so this
            // placement has no tiered AdMob list.
            val isMaxMediation = AdManager.isMaxMediation("finish")
            val providers = if (isMaxMediation) {
                listOf(
                    InterstitialUnit(
                        AdManager.getAdId("max_ad_id_interstitial"),
                        true
                    ),
                )
            } else {
                listOf(
                    AdmobInterstitialUnit(
                        AdManager.getAdId("admob_ad_id_finish_detail_1_ins"),
                        true
                    ),
                )
            }
            // Follows the same rule as ExitDetailAdSpace: 0 in a test release build, otherwise the
            // freq of "show_ad_every_n_times_finish_inter" truncated to Int, with 7 as the last
            // argument.
            return AdLoader(
                "ad_space_finish_detail",
                providers,
                FrequencyCap(
                    (if (FeatureFlags.isTestReleaseBuild()) 0L else FirebaseRemoteConfigManager.getInstance()
                        .getAdController("show_ad_every_n_times_finish_inter").freq).toInt()
                ),
                7,
            )
        }
    }

    /** [广告位：Discover页进入解锁]
     * 频次由远程配置控制
     */
    private object DiscoverAdSpace : () -> AdLoader {
        /**
         * Makes no mediation check, so this placement always uses the "max_ad_id_reward_video"
         * unit and has no AdMob alternative.
         */
        override fun invoke(): AdLoader {
            val providers = listOf(
                RewardVideoUnit(
                    AdManager.getAdId("max_ad_id_reward_video"),
                    true,
                ),
            )
            // A test release build forces the frequency to 0; otherwise it comes from
            // "show_ad_every_n_times_discover_unlock_reward". DiscoverRewardAdSpace uses the same
            // "ad_space_discover" id with a fixed frequency of 1. Which field a caller reads
            // therefore decides which of the two FrequencyCap instances applies.
            return AdLoader(
                "ad_space_discover",
                providers,
                FrequencyCap(
                    (if (FeatureFlags.isTestReleaseBuild()) 0L else
                        FirebaseRemoteConfigManager.getInstance()
                            .getAdController("show_ad_every_n_times_discover_unlock_reward").freq).toInt()
                ),
                7,
            )
        }
    }

    /** [广告位：Discover页进入解锁（频次固定为 1）] */
    private object DiscoverRewardAdSpace : () -> AdLoader {
        /**
         * Builds the same single reward unit as DiscoverAdSpace. Only the frequency differs: it is
         * 1 in every build type, and no remote value is read.
         */
        override fun invoke(): AdLoader = AdLoader(
            "ad_space_discover",
            listOf(
                RewardVideoUnit(
                    AdManager.getAdId("max_ad_id_reward_video"),
                    true
                ),
            ),
            FrequencyCap(1),
            7,
        )
    }

    /**
     * Reward units here use false, as in DailyQuest and RemoveWatermark.
     */
    private object AchievementAdSpace : () -> AdLoader {
        override fun invoke(): AdLoader {
            // Uses mediation key "achievement" and its own AdMob id. Frequency is fixed at 1 and 7
            // is the last argument, so no remote frequency is read.
            val providers = if (AdManager.isMaxMediation("achievement")) {
                listOf(
                    RewardVideoUnit(
                        AdManager.getAdId("max_ad_id_reward_video"),
                        false,
                    ),
                )
            } else {
                listOf(
                    AdmobRewardUnit(
                        AdManager.getAdId("admob_reward_ad_achievement"),
                        false,
                    ),
                )
            }
            return AdLoader(
                "ad_space_achievement",
                providers,
                FrequencyCap(1),
                7,
            )
        }
    }

    private object DailyQuestAdSpace : () -> AdLoader {
        /**
         * Matches AchievementAdSpace step for step, with false on each unit, frequency 1 and 7. It
         * differs only in the mediation key "daily_quest", its AdMob id and the
         * "ad_space_daily_quest" placement id.
         */
        override fun invoke(): AdLoader {
            val providers = if (AdManager.isMaxMediation("daily_quest")) {
                listOf(
                    RewardVideoUnit(
                        AdManager.getAdId("max_ad_id_reward_video"),
                        false,
                    ),
                )
            } else {
                listOf(
                    AdmobRewardUnit(
                        AdManager.getAdId("admob_reward_ad_daily_quest"),
                        false,
                    ),
                )
            }
            return AdLoader(
                "ad_space_daily_quest",
                providers,
                FrequencyCap(1),
                7,
            )
        }
    }

    /** [广告位：去除水印 — 激励视频] */
    private object RemoveWatermarkAdSpace : () -> AdLoader {
        override fun invoke(): AdLoader {
            // Uses the same shape again with mediation key "remove_watermark" and its own AdMob
            // reward id. Each unit is created with false in both branches.
            val providers = if (AdManager.isMaxMediation("remove_watermark")) {
                listOf(
                    RewardVideoUnit(
                        AdManager.getAdId("max_ad_id_reward_video"),
                        false,
                    ),
                )
            } else {
                listOf(
                    AdmobRewardUnit(
                        AdManager.getAdId("admob_reward_ad_remove_watermark"),
                        false,
                    ),
                )
            }

            // Frequency is fixed at 1 and the last argument is 7, so this loader depends only on
            // the mediation flag read when the field is first accessed.
            return AdLoader(
                "ad_space_remove_watermark",
                providers,
                FrequencyCap(1),
                7,
            )
        }
    }
}
