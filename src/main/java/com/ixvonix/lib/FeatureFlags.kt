/*
 * Defines the build-variant switches as top-level, lazily cached Booleans and derives feature
 * flags from them in two ways. An OR list turns a feature on for the variants it names. An AND
 * list of negations turns it on for every variant except the ones it names. A derived flag reads
 * its variant flags only on its own first read, so the order of declarations in the file doesn't
 * matter. With the current literals, isUniformApk is the only variant flag that is true, and that
 * one value decides every derived flag; the FeatureFlags object then holds app-level switches,
 * none of which reads another member.
 */
package com.ixvonix.lib

// Build-variant flags; each one is evaluated lazily and cached on first access.

val isAlphaApk: Boolean by lazy { false }
val isBravoApk: Boolean by lazy { false }
val isCharlieApk: Boolean by lazy { false }
val isDeltaApk: Boolean by lazy { false }
val isEchoApk: Boolean by lazy { false }
val isFoxtrotApk: Boolean by lazy { false }
val isGolfApk: Boolean by lazy { false }
val isHotelApk: Boolean by lazy { false }
val isIndiaApk: Boolean by lazy { false }
val isJulietApk: Boolean by lazy { false }
val isKiloApk: Boolean by lazy { false }
val isLimaApk: Boolean by lazy { false }
val isMikeApk: Boolean by lazy { false }
val isNovemberApk: Boolean by lazy { false }
val isOscarApk: Boolean by lazy { false }
val isPapaApk: Boolean by lazy { false }
val isQuebecApk: Boolean by lazy { false }
val isRomeoApk: Boolean by lazy { false }
val isSierraApk: Boolean by lazy { false }
val isTangoApk: Boolean by lazy { false }
/**
 * The only variant flag set to true. It makes each derived flag that ORs it in (Cedar, Fir,
 * Hemlock, Catalpa, Mulberry) true, and each deny list that names it (Maple, Juniper) false. If
 * more than one variant literal were true, an allow list would be true when any of them is named,
 * and a deny list would be false when any of them is named.
 */
val isUniformApk: Boolean by lazy { true }
val isVictorApk: Boolean by lazy { false }
val isWhiskeyApk: Boolean by lazy { false }
val isXrayApk: Boolean by lazy { false }
val isYankeeApk: Boolean by lazy { false }
val isZuluApk: Boolean by lazy { false }
val isAmberApk: Boolean by lazy { false }
val isAzureApk: Boolean by lazy { false }
val isCobaltApk: Boolean by lazy { false }
val isCoralApk: Boolean by lazy { false }
val isCrimsonApk: Boolean by lazy { false }
val isEmeraldApk: Boolean by lazy { false }
val isGarnetApk: Boolean by lazy { false }
val isIndigoApk: Boolean by lazy { false }
val isIvoryApk: Boolean by lazy { false }
/**
 * Reads isJadeApk and isLemonApk, which are declared below it. This works because the lambda runs
 * only on first read, after the file's initializer has created every delegate. The result is the
 * complement of (isJadeApk || isLemonApk), so with both false it is true.
 */
val isNeitherJadeNorLemonApk: Boolean by lazy { !isJadeApk && !isLemonApk }
val isJadeApk: Boolean by lazy { false }
val isLemonApk: Boolean by lazy { false }
val isMaroonApk: Boolean by lazy { false }
val isNavyApk: Boolean by lazy { false }
val isSimpleApk: Boolean by lazy { false }
val hasAspenFeature: Boolean by lazy { false }
val hasBirchFeature: Boolean by lazy { false }
/**
 * An allow list of 32 variant flags, true as soon as any one of them is true. The || chain
 * short-circuits, so with the current literals a read evaluates operands in order up to the 26th,
 * isUniformApk, and stops there; the flags after it are not initialized by this read. Flags not
 * named here, such as isLimaApk, isCobaltApk and isCoralApk, never make it true.
 */
val hasCedarFeature: Boolean by lazy {
    isCharlieApk || isJulietApk || isKiloApk || isIndiaApk || isOscarApk || isHotelApk || isNovemberApk || isDeltaApk || isSierraApk
            || isMikeApk || isPapaApk || isQuebecApk || isRomeoApk || isVictorApk || isFoxtrotApk || isWhiskeyApk || isXrayApk || isEchoApk
            || isYankeeApk || isZuluApk || isAzureApk || isTangoApk || isAmberApk || isCrimsonApk || isEmeraldApk || isUniformApk || isGarnetApk
            || isBravoApk || isIndigoApk || isIvoryApk || isAlphaApk || isGolfApk
}
val hasElmFeature: Boolean by lazy { false }
/**
 * An allow list of 17 flags. isUniformApk is the 13th operand, so it evaluates to true and the
 * remaining four are not read.
 */
val hasFirFeature: Boolean by lazy {
    isEchoApk || isFoxtrotApk || isGolfApk || isNovemberApk || isOscarApk || isHotelApk || isMikeApk || isVictorApk || isZuluApk
            || isAmberApk || isCrimsonApk || isEmeraldApk || isUniformApk || isGarnetApk || isIndigoApk || isAlphaApk || isTangoApk
}
/**
 * An allow list of the first four variant flags. All four literals are false, so it is false.
 */
val hasHazelFeature: Boolean by lazy { isAlphaApk || isBravoApk || isCharlieApk || isDeltaApk }
val isOpalApk: Boolean by lazy { false }
val hasLarchFeature: Boolean by lazy { false }
/**
 * True only for the November or Sierra variant, so it is false with the current literals.
 */
val isNovemberOrSierraApk: Boolean by lazy { isNovemberApk || isSierraApk }
/**
 * A deny list: true for every variant except the eight named, including the case where no variant
 * flag is true at all. isUniformApk is among the eight, so it is false. A variant flag added to
 * the file later gets this feature by default unless it is also added to this list.
 */
val hasMapleFeature: Boolean by lazy {
    !isJulietApk && !isYankeeApk && !isZuluApk && !isAzureApk && !isEmeraldApk && !isBravoApk && !isUniformApk && !isCharlieApk
}
val hasOakFeature: Boolean by lazy { false }
val isVioletApk: Boolean by lazy { false }
val hasPineFeature: Boolean by lazy { false }
val hasPoplarFeature: Boolean by lazy { false }
/**
 * A deny list of six flags that doesn't name isUniformApk, so it evaluates to true. As with
 * hasMapleFeature, any variant absent from the list gets the feature.
 */
val hasRowanFeature: Boolean by lazy {
    !isBravoApk && !isMaroonApk && !isMikeApk && !isGarnetApk && !isSierraApk && !isWhiskeyApk
}
val hasSpruceFeature: Boolean by lazy { false }
val isPlumApk: Boolean by lazy { false }
val hasWillowFeature: Boolean by lazy { false }
val hasYewFeature: Boolean by lazy { false }
val hasAlderFeature: Boolean by lazy { false }
/**
 * Mirrors isQuebecApk alone, so it is false now.
 */
val hasBeechFeature: Boolean by lazy { isQuebecApk }
/**
 * Mirrors isSierraApk alone, so it is false. Setting isSierraApk would also turn on
 * isNovemberOrSierraApk, hasCedarFeature and hasMulberryFeature, and turn off hasRowanFeature.
 */
val hasCypressFeature: Boolean by lazy { isSierraApk }
/**
 * An allow list of ten flags. isUniformApk is the eighth operand, so it is true, and isGolfApk and
 * isBravoApk are not read.
 */
val hasHemlockFeature: Boolean by lazy {
    isNovemberApk || isFoxtrotApk || isZuluApk || isMikeApk || isCharlieApk || isRomeoApk || isIndigoApk || isUniformApk || isGolfApk
            || isBravoApk
}
/**
 * A deny list of four that names isUniformApk, so it is false. It is true only when Foxtrot, Mike,
 * Charlie and Uniform are all false.
 */
val hasJuniperFeature: Boolean by lazy { !isFoxtrotApk && !isMikeApk && !isCharlieApk && !isUniformApk }
/**
 * An allow list of eight flags, none of them Uniform, so it is false.
 */
val hasLaurelFeature: Boolean by lazy {
    isZuluApk || isTangoApk || isIndiaApk || isWhiskeyApk || isHotelApk || isKiloApk || isVictorApk || isIvoryApk
}
/**
 * An allow list of seven flags without Uniform, so it is false.
 */
val hasMagnoliaFeature: Boolean by lazy {
    isEchoApk || isMikeApk || isAmberApk || isEmeraldApk || isIndigoApk || isAlphaApk || isTangoApk
}
/**
 * Private to the file, unlike every other flag here, so code outside the file can't read it. Its
 * literal is false.
 */
private val hasMyrtleFeature: Boolean by lazy { false }
/**
 * False, since Whiskey, Crimson and Oscar are all false.
 */
val hasOliveFeature: Boolean by lazy { isWhiskeyApk || isCrimsonApk || isOscarApk }
val isTopazApk: Boolean by lazy { false }
val hasPalmFeature: Boolean by lazy { false }
val isUmberApk: Boolean by lazy { false }
/**
 * Mirrors isAmberApk, which also appears in the Cedar, Fir and Magnolia allow lists. It is false
 * now.
 */
val hasRedwoodFeature: Boolean by lazy { isAmberApk }
/**
 * An allow list of three flags, none set, so it is false.
 */
val hasSequoiaFeature: Boolean by lazy { isKiloApk || isTangoApk || isRomeoApk }
val isSilverApk: Boolean by lazy { false }
val hasSycamoreFeature: Boolean by lazy { false }
val hasTamarackFeature: Boolean by lazy { false }
val isRubyApk: Boolean by lazy { false }
val hasAcaciaFeature: Boolean by lazy { false }
val hasBanyanFeature: Boolean by lazy { false }
/**
 * An allow list of 13 flags. Besides isNeitherJadeNorLemonApk, it is the only flag that reads
 * isJadeApk. isUniformApk is the fourth operand, so it is true and the rest are skipped.
 */
val hasCatalpaFeature: Boolean by lazy {
    isJadeApk || isVictorApk || isEmeraldApk || isUniformApk || isRomeoApk || isIndigoApk || isIvoryApk || isOscarApk || isAlphaApk
            || isTangoApk || isCrimsonApk || isEchoApk || isGolfApk
}
val hasDogwoodFeature: Boolean by lazy { false }
/**
 * True for Ivory or Quebec, so it is false now. Turning isQuebecApk on would make Beech,
 * Eucalyptus, Mahogany and Cedar true together.
 */
val hasEucalyptusFeature: Boolean by lazy { isIvoryApk || isQuebecApk }
val hasGinkgoFeature: Boolean by lazy { false }
val hasHawthornFeature: Boolean by lazy { false }
val isSaffronApk: Boolean by lazy { false }
/**
 * The only place isCobaltApk and isCoralApk are read. It is true unless one of the three flags is
 * set, so with the current literals it is true.
 */
val isNotAzureCobaltOrCoralApk: Boolean by lazy { !isAzureApk && !isCobaltApk && !isCoralApk }
val hasHollyFeature: Boolean by lazy { false }
val isTealApk: Boolean by lazy { false }
val hasLindenFeature: Boolean by lazy { false }
val isPearlApk: Boolean by lazy { false }
val isQuartzApk: Boolean by lazy { false }
/**
 * Delegates to isNeitherJadeNorLemonApk, so the first read of this flag forces that one too. Both
 * cache the same value, which is true now.
 */
val isNeitherJadeNorLemon: Boolean by lazy { isNeitherJadeNorLemonApk }
/**
 * An allow list of four flags, none set, so it is false. It reads isLimaApk, which hasCedarFeature
 * leaves out.
 */
val hasMahoganyFeature: Boolean by lazy { isQuebecApk || isLimaApk || isPapaApk || isJulietApk }
/**
 * An allow list of 12 flags. isUniformApk is the fifth operand, so it is true.
 */
val hasMulberryFeature: Boolean by lazy {
    isNovemberApk || isJulietApk || isZuluApk || isGarnetApk || isUniformApk || isSierraApk || isMikeApk || isBravoApk || isGolfApk
            || isXrayApk || isLimaApk || isFoxtrotApk
}

/**
 * The app-level switches the screens read. None of them is tied to the variant flags above, so each
 * keeps the release default: off. The developer screen may turn the test switches on at run time.
 */
object FeatureFlags {
    @JvmField val adsDisabled: Boolean = false
    /**
     * Independent of isDiamondEdition() and isDiamondVersion(). Each is its own literal, so
     * changing one leaves the others as they are.
     */
    @JvmField val diamondEnabled: Boolean = false
    @JvmField val enableBadgeQuest: Boolean = false
    @JvmField val goButtonAnimation: Boolean = false
    @JvmField val hideCountdownOnUnlock: Boolean = false
    @JvmField val legacyRecommend: Boolean = false
    /**
     * The var fields are plain static fields with no setter logic. Any write, from Kotlin or Java,
     * is what the next read sees, and nothing in this object resets them. Each starts false when
     * the object is initialized.
     */
    @JvmField var isAutoAccomplish: Boolean = false
    @JvmField var isAutoAccomplishDelayed: Boolean = false
    @JvmField var isFastFinishTest: Boolean = false
    @JvmField var isIgnoreVip: Boolean = false
    @JvmField var isLogMode: Boolean = false
    /**
     * No function in this object reads this field. isTestReleaseBuild() and isDebug() return false
     * whatever it holds.
     */
    @JvmField var isTestMode: Boolean = false
    /**
     * Unlike the top-level flags, these fields expose the Lazy object itself: Kotlin callers read
     * .value and Java callers call getValue(). The first read runs the initializer once under the
     * default synchronized mode, and later reads return the cached false.
     */
    @JvmField val SHOW_RATING_BACKGROUND: Lazy<Boolean> = lazy { false }
    @JvmField val SHOW_RATING_ICON: Lazy<Boolean> = lazy { false }
    @JvmField val countFirstInTitle: Lazy<Boolean> = lazy { false }
    @JvmField val dailyPriceEnabled: Lazy<Boolean> = lazy { false }
    @JvmField val hideRemoveAdsGo: Lazy<Boolean> = lazy { false }
    @JvmField val hideSubscribeDescription: Lazy<Boolean> = lazy { false }
    @JvmField val lazyBooleanFlag: Lazy<Boolean> = lazy { false }
    @JvmField val newEventUiLazy: Lazy<Boolean> = lazy { false }
    @JvmField val pageFadeEnabled: Lazy<Boolean> = lazy { false }
    @JvmField val promotionSubscribeEnabled: Lazy<Boolean> = lazy { false }
    @JvmField val removeAdActionEnabled: Lazy<Boolean> = lazy { false }
    @JvmField val saveFinishedDates: Lazy<Boolean> = lazy { false }
    @JvmField val tabLabelStyleFlag: Lazy<Boolean> = lazy { false }
    @JvmField val topViewFlag: Lazy<Boolean> = lazy { false }
    @JvmField val transparentPushButton: Lazy<Boolean> = lazy { false }
    @JvmField val useDefaultSubscribeText: Lazy<Boolean> = lazy { false }
    @JvmField val useProgressView: Lazy<Boolean> = lazy { false }
    @JvmField val yearSubscribeEnabled: Lazy<Boolean> = lazy { false }
    @JvmStatic fun disablesHintGuide(): Boolean = false
    @JvmStatic fun hasDailyLockIcon(): Boolean = false
    @JvmStatic fun hasLegacyUnlimitedHint(): Boolean = false
    @JvmStatic fun hasNoAchievedTab(): Boolean = false
    @JvmStatic fun hasUploadTab(): Boolean = false
    @JvmStatic fun hidesCollectionTab(): Boolean = false
    @JvmStatic fun hidesExtraTabs(): Boolean = false
    @JvmStatic fun hidesHintGuide(): Boolean = false
    @JvmStatic fun hidesSearchBar(): Boolean = false
    @JvmStatic fun isAchieveCalendar(): Boolean = false
    @JvmStatic fun isAchievementHidden(): Boolean = false
    @JvmStatic fun isAdLightMode(): Boolean = false
    @JvmStatic fun isAdRewardEnabled(): Boolean = false
    @JvmStatic fun isAdTicketEnabled(): Boolean = false
    @JvmStatic fun isAgateEdition(): Boolean = false
    @JvmStatic fun isAltMusicMarkStyle(): Boolean = false
    @JvmStatic fun isAltPaintingFlow(): Boolean = false
    @JvmStatic fun isAltRouteEnabled(): Boolean = false
    @JvmStatic fun isAlternateBuild(): Boolean = false
    @JvmStatic fun isAlternateFeedbackEnabled(): Boolean = false
    @JvmStatic fun isAlternateFlavor(): Boolean = false
    @JvmStatic fun isAlternateLaunchEnabled(): Boolean = false
    @JvmStatic fun isAlternateSearchStyle(): Boolean = false
    @JvmStatic fun isAlternateTagStyle(): Boolean = false
    @JvmStatic fun isAmberEdition(): Boolean = false
    @JvmStatic fun isAmberFlavor(): Boolean = false
    @JvmStatic fun isAmberLightFlavor(): Boolean = false
    @JvmStatic fun isArialRoundedFontTheme(): Boolean = false
    @JvmStatic fun isAshFlavor(): Boolean = false
    @JvmStatic fun isAzuriteEdition(): Boolean = false
    @JvmStatic fun isBadgeBannerEnabled(): Boolean = false
    @JvmStatic fun isBadgeCollectButtonEnabled(): Boolean = false
    @JvmStatic fun isBadgeEnabled(): Boolean = false
    @JvmStatic fun isBannerDecorationDisabled(): Boolean = false
    @JvmStatic fun isBannerTypeDisabled(): Boolean = false
    @JvmStatic fun isBasicFeedbackEdition(): Boolean = false
    @JvmStatic fun isBasicSkipMode(): Boolean = false
    @JvmStatic fun isBasicStyle(): Boolean = false
    @JvmStatic fun isBerylEdition(): Boolean = false
    @JvmStatic fun isButtonBackgroundEnabled(): Boolean = false
    @JvmStatic fun isCalendarAnimationEnabled(): Boolean = false
    @JvmStatic fun isCalendarEntryEnabled(): Boolean = false
    @JvmStatic fun isCalendarFeatureEnabled(): Boolean = false
    @JvmStatic fun isCalendarGuideEnabled(): Boolean = false
    @JvmStatic fun isCalendarGuideShownEnabled(): Boolean = false
    @JvmStatic fun isCardEventCatalog(): Boolean = false
    @JvmStatic fun isCardStoreStyle(): Boolean = false
    @JvmStatic fun isCharcoalFlavor(): Boolean = false
    @JvmStatic fun isChristmasPromotionOver(): Boolean = false
    @JvmStatic fun isChristmasStoreEnabled(): Boolean = false
    @JvmStatic fun isCircularProgressTheme(): Boolean = false
    @JvmStatic fun isCitrineEdition(): Boolean = false
    @JvmStatic fun isClassicStyle(): Boolean = false
    @JvmStatic fun isClientEnabled(): Boolean = false
    @JvmStatic fun isCoinVersion(): Boolean = false
    @JvmStatic fun isCoinsCatalog(): Boolean = false
    @JvmStatic fun isCollectHidden(): Boolean = false
    @JvmStatic fun isCollectHintBlocked(): Boolean = false
    @JvmStatic fun isCollectListEnabled(): Boolean = false
    @JvmStatic fun isCollectionHidden(): Boolean = false
    @JvmStatic fun isColorArtApp(): Boolean = false
    @JvmStatic fun isColoringGamesApp(): Boolean = false
    @JvmStatic fun isColorizeDailyEnabled(): Boolean = false
    @JvmStatic fun isColorizeStyle(): Boolean = false
    @JvmStatic fun isCompactDateStyle(): Boolean = false
    @JvmStatic fun isCompliantDescriptionEnabled(): Boolean = false
    @JvmStatic fun isCoralClassicFlavor(): Boolean = false
    @JvmStatic fun isCoralEdition(): Boolean = false
    @JvmStatic fun isCoralFlavor(): Boolean = false
    @JvmStatic fun isCoralLightFlavor(): Boolean = false
    @JvmStatic fun isCoralMaxCollectionFlavor(): Boolean = false
    @JvmStatic fun isCoralMaxFlavor(): Boolean = false
    @JvmStatic fun isCoralMaxLightFlavor(): Boolean = false
    @JvmStatic fun isCoralPlainFlavor(): Boolean = false
    @JvmStatic fun isCoralSoftFlavor(): Boolean = false
    @JvmStatic fun isCoralWhiteFlavor(): Boolean = false
    @JvmStatic fun isCornerTagStyle(): Boolean = false
    @JvmStatic fun isCouponEnabled(): Boolean = false
    @JvmStatic fun isCustomFontEnabled(): Boolean = false
    @JvmStatic fun isCyanProgressTheme(): Boolean = false
    @JvmStatic fun isDailyAnalyticsEnabled(): Boolean = false
    @JvmStatic fun isDailyBadgeFlavor(): Boolean = false
    @JvmStatic fun isDailyBannerEnabled(): Boolean = false
    @JvmStatic fun isDailyCalendarEnabled(): Boolean = false
    @JvmStatic fun isDailyEnabled(): Boolean = false
    @JvmStatic fun isDailyFeedEnabled(): Boolean = false
    @JvmStatic fun isDailyGuideShownEnabled(): Boolean = false
    @JvmStatic fun isDailyListEnabled(): Boolean = false
    @JvmStatic fun isDailyModuleEnabled(): Boolean = false
    @JvmStatic fun isDailyPageEnabled(): Boolean = false
    @JvmStatic fun isDailyRewardEnabled(): Boolean = false
    @JvmStatic fun isDailyTabEnabled(): Boolean = false
    @JvmStatic fun isDailyTaskBannerEnabled(): Boolean = false
    @JvmStatic fun isDarkTheme(): Boolean = false
    @JvmStatic fun isDatabaseEnabled(): Boolean = false
    /**
     * A literal false. It doesn't inspect the build type, so a debug build also gets false here.
     */
    @JvmStatic fun isDebug(): Boolean = false
    @JvmStatic fun isDefaultBannerFixed(): Boolean = false
    @JvmStatic fun isDefaultBannerInert(): Boolean = false
    @JvmStatic fun isDefaultBannerStatic(): Boolean = false
    @JvmStatic fun isDefaultGrayFlavor(): Boolean = false
    @JvmStatic fun isDefaultHintsCatalog(): Boolean = false
    @JvmStatic fun isDefaultVipFontTheme(): Boolean = false
    @JvmStatic fun isDetailRedirectEnabled(): Boolean = false
    @JvmStatic fun isDetailRouteEnabled(): Boolean = false
    @JvmStatic fun isDialogStyleStoreEnabled(): Boolean = false
    @JvmStatic fun isDiamondEdition(): Boolean = false
    @JvmStatic fun isDiamondVersion(): Boolean = false
    @JvmStatic fun isDiscountEnabled(): Boolean = false
    @JvmStatic fun isDiscountStoreEnabled(): Boolean = false
    @JvmStatic fun isDiscountTestEnabled(): Boolean = false
    @JvmStatic fun isDoneLabelHidden(): Boolean = false
    @JvmStatic fun isEmeraldEdition(): Boolean = false
    @JvmStatic fun isEnabled(): Boolean = false
    @JvmStatic fun isEncryptedUnzipDisabled(): Boolean = false
    @JvmStatic fun isEventAdsEnabled(): Boolean = false
    @JvmStatic fun isEventEnabled(): Boolean = false
    @JvmStatic fun isEventLoggingDisabled(): Boolean = false
    @JvmStatic fun isEventPropsStoreEnabled(): Boolean = false
    @JvmStatic fun isExoFontTheme(): Boolean = false
    @JvmStatic fun isExtendedCatalog(): Boolean = false
    @JvmStatic fun isFastUnzipDisabled(): Boolean = false
    @JvmStatic fun isFeatureB0(): Boolean = false
    @JvmStatic fun isFeatureC0(): Boolean = false
    @JvmStatic fun isFeatureEnabled(): Boolean = false
    @JvmStatic fun isFeatureEnabledAlt(): Boolean = false
    @JvmStatic fun isFeatureH(): Boolean = false
    @JvmStatic fun isFeatureJ(): Boolean = false
    @JvmStatic fun isFeatureK(): Boolean = false
    @JvmStatic fun isFeatureL(): Boolean = false
    @JvmStatic fun isFeatureN(): Boolean = false
    @JvmStatic fun isFeatureP(): Boolean = false
    @JvmStatic fun isFeatureQ(): Boolean = false
    @JvmStatic fun isFeatureS(): Boolean = false
    @JvmStatic fun isFeatureT(): Boolean = false
    @JvmStatic fun isFeatureW(): Boolean = false
    @JvmStatic fun isFeatureY(): Boolean = false
    @JvmStatic fun isFeatureZ(): Boolean = false
    @JvmStatic fun isFontDownloadEnabled(): Boolean = false
    @JvmStatic fun isForestFlavor(): Boolean = false
    @JvmStatic fun isFullCatalog(): Boolean = false
    @JvmStatic fun isFunColorApp(): Boolean = false
    @JvmStatic fun isGarnetEdition(): Boolean = false
    @JvmStatic fun isGateEnabled(): Boolean = false
    @JvmStatic fun isGated(): Boolean = false
    @JvmStatic fun isGiftEnabled(): Boolean = false
    @JvmStatic fun isGraphiteFlavor(): Boolean = false
    @JvmStatic fun isGrayFlavor(): Boolean = false
    @JvmStatic fun isGreetingCardEnabled(): Boolean = false
    @JvmStatic fun isGroupedStyle(): Boolean = false
    @JvmStatic fun isGuideAlwaysShown(): Boolean = false
    /**
     * isHighEndDevice, isMidRangeDevice and isLowEndDevice all return false without inspecting the
     * device. A caller that branches on the three gets false from each, so no tier is ever
     * reported.
     */
    @JvmStatic fun isHighEndDevice(): Boolean = false
    @JvmStatic fun isHintEnabled(): Boolean = false
    /**
     * Returns false, as do disablesHintGuide, hidesHintGuide, skipsHintGuide and
     * suppressesHintGuide. The enabling and the disabling checks for the hint guide are therefore
     * all false at once, and none can be read as the negation of another.
     */
    @JvmStatic fun isHintGuideEnabled(): Boolean = false
    @JvmStatic fun isHintSuppressed(): Boolean = false
    @JvmStatic fun isIapEnabled(): Boolean = false
    @JvmStatic fun isItemStoreStyle(): Boolean = false
    @JvmStatic fun isJadeEdition(): Boolean = false
    @JvmStatic fun isJasperEdition(): Boolean = false
    @JvmStatic fun isJetEdition(): Boolean = false
    @JvmStatic fun isJigsawEdition(): Boolean = false
    @JvmStatic fun isJigsawEnabled(): Boolean = false
    @JvmStatic fun isJigsawFlavor(): Boolean = false
    @JvmStatic fun isJigsawLegacy(): Boolean = false
    @JvmStatic fun isJigsawMode(): Boolean = false
    @JvmStatic fun isJigsawWithoutSubscription(): Boolean = false
    @JvmStatic fun isKyaniteEdition(): Boolean = false
    @JvmStatic fun isLandscapeEnabled(): Boolean = false
    @JvmStatic fun isLapisEdition(): Boolean = false
    @JvmStatic fun isLavenderFlavor(): Boolean = false
    @JvmStatic fun isLavenderLightFlavor(): Boolean = false
    @JvmStatic fun isLeftToRightProgressTheme(): Boolean = false
    @JvmStatic fun isLegacy(): Boolean = false
    @JvmStatic fun isLegacyUser(): Boolean = false
    @JvmStatic fun isLibraryTabEnabled(): Boolean = false
    @JvmStatic fun isLinearProgressTheme(): Boolean = false
    @JvmStatic fun isLiteStyle(): Boolean = false
    @JvmStatic fun isLocalBannerMode(): Boolean = false
    @JvmStatic fun isLoginDisabled(): Boolean = false
    /**
     * isLoginEnabled and isLoginDisabled both return false, as do isLoginRequired, needLogin and
     * the two task-specific login checks. A caller can't infer one of these from the negation of
     * the other.
     */
    @JvmStatic fun isLoginEnabled(): Boolean = false
    @JvmStatic fun isLoginRequired(): Boolean = false
    @JvmStatic fun isLoginRequiredForNewTask(): Boolean = false
    @JvmStatic fun isLoginRequiredForProcessingTask(): Boolean = false
    @JvmStatic fun isLongPressDisabled(): Boolean = false
    @JvmStatic fun isLowEndDevice(): Boolean = false
    @JvmStatic fun isMagentaFlavor(): Boolean = false
    @JvmStatic fun isMalachiteEdition(): Boolean = false
    @JvmStatic fun isMaxOnlyFlavor(): Boolean = false
    @JvmStatic fun isMidRangeDevice(): Boolean = false
    @JvmStatic fun isModuleMatchEnabled(): Boolean = false
    @JvmStatic fun isMonthlyDiscountEnabled(): Boolean = false
    @JvmStatic fun isMoonstoneEdition(): Boolean = false
    @JvmStatic fun isMusicMarkStyle(): Boolean = false
    @JvmStatic fun isMyWorkFeature(): Boolean = false
    @JvmStatic fun isMyWorkSyncEnabled(): Boolean = false
    /**
     * A literal, not a connectivity check. isOffline also returns false, so the two are not
     * complements of each other.
     */
    @JvmStatic fun isNetworkAvailable(): Boolean = false
    @JvmStatic fun isNeverEnabled(): Boolean = false
    @JvmStatic fun isNewDailyPageEnabled(): Boolean = false
    /**
     * One of only three functions in this object that return true, with isPrimaryEnabled and
     * isTaskListEnabled. isNewPaintingFlow and isNewUi are separate literals and stay false.
     */
    @JvmStatic fun isNewFlowEnabled(): Boolean = true
    @JvmStatic fun isNewPaintingFlow(): Boolean = false
    @JvmStatic fun isNewStyleEnabled(): Boolean = false
    @JvmStatic fun isNewUi(): Boolean = false
    @JvmStatic fun isNewUnlockStyle(): Boolean = false
    @JvmStatic fun isNewUnzipEnabled(): Boolean = false
    @JvmStatic fun isNightTheme(): Boolean = false
    @JvmStatic fun isNoSkipMode(): Boolean = false
    @JvmStatic fun isObsidianEdition(): Boolean = false
    @JvmStatic fun isOffline(): Boolean = false
    @JvmStatic fun isOffsetTagStyle(): Boolean = false
    @JvmStatic fun isOnlineListEnabled(): Boolean = false
    @JvmStatic fun isTaskFilterEnabled(): Boolean = false
    @JvmStatic fun isOnyxEdition(): Boolean = false
    @JvmStatic fun isOpalEdition(): Boolean = false
    @JvmStatic fun isOutfitFontTheme(): Boolean = false
    @JvmStatic fun isPagedListKeptEnabled(): Boolean = false
    @JvmStatic fun isPaintColorApp(): Boolean = false
    @JvmStatic fun isPearlEdition(): Boolean = false
    @JvmStatic fun isPerWeekPriceEnabled(): Boolean = false
    @JvmStatic fun isPeridotEdition(): Boolean = false
    @JvmStatic fun isPictureBlocksEnabled(): Boolean = false
    @JvmStatic fun isPixelMode(): Boolean = false
    @JvmStatic fun isPlainDateStyle(): Boolean = false
    @JvmStatic fun isPlainStyle(): Boolean = false
    @JvmStatic fun isPlayingTimeEnabled(): Boolean = false
    @JvmStatic fun isPremiumUser(): Boolean = false
    /**
     * Returns true, while isSecondaryEnabled, isTertiaryEnabled and the separate isPrimaryVariant
     * all return false.
     */
    @JvmStatic fun isPrimaryEnabled(): Boolean = true
    @JvmStatic fun isPrimaryTagStyle(): Boolean = false
    @JvmStatic fun isPrimaryVariant(): Boolean = false
    @JvmStatic fun isProgressEnabled(): Boolean = false
    @JvmStatic fun isPushSoundEnabled(): Boolean = false
    @JvmStatic fun isPushSoundVariant(): Boolean = false
    @JvmStatic fun isQuarterlyEnabled(): Boolean = false
    @JvmStatic fun isQuarterlyPlanEnabled(): Boolean = false
    @JvmStatic fun isQuartzEdition(): Boolean = false
    @JvmStatic fun isQuickPaintEnabled(): Boolean = false
    @JvmStatic fun isRatingFlavor(): Boolean = false
    @JvmStatic fun isRecommendListEnabled(): Boolean = false
    @JvmStatic fun isReducedSkipMode(): Boolean = false
    @JvmStatic fun isRefreshEnabled(): Boolean = false
    /**
     * The seven region checks all return false. None of them consults locale or any other input.
     */
    @JvmStatic fun isRegionA(): Boolean = false
    @JvmStatic fun isRegionB(): Boolean = false
    @JvmStatic fun isRegionC(): Boolean = false
    @JvmStatic fun isRegionD(): Boolean = false
    @JvmStatic fun isRegionE(): Boolean = false
    @JvmStatic fun isRegionF(): Boolean = false
    @JvmStatic fun isRegionG(): Boolean = false
    @JvmStatic fun isRemoteThresholdGroup(): Boolean = false
    @JvmStatic fun isRemoteThresholdGroupAlt(): Boolean = false
    @JvmStatic fun isRemoveAdHidden(): Boolean = false
    @JvmStatic fun isRemoveAdsEnabled(): Boolean = false
    @JvmStatic fun isRemoveAdsFirstCatalog(): Boolean = false
    @JvmStatic fun isRemoveAdsOnlyCatalog(): Boolean = false
    @JvmStatic fun isRenewalDescriptionEnabled(): Boolean = false
    @JvmStatic fun isResourceFeature(): Boolean = false
    @JvmStatic fun isResourceSyncEnabled(): Boolean = false
    @JvmStatic fun isRestartConfirmEnabled(): Boolean = false
    @JvmStatic fun isRestricted(): Boolean = false
    @JvmStatic fun isRewardEnabled(): Boolean = false
    @JvmStatic fun isRoseEventFlavor(): Boolean = false
    @JvmStatic fun isRoseFlavor(): Boolean = false
    @JvmStatic fun isRoseLightFlavor(): Boolean = false
    @JvmStatic fun isRoseSoftFlavor(): Boolean = false
    @JvmStatic fun isRubyEdition(): Boolean = false
    @JvmStatic fun isSaleIconHidden(): Boolean = false
    @JvmStatic fun isSapphireEdition(): Boolean = false
    @JvmStatic fun isSaveDoneBannerEnabled(): Boolean = false
    @JvmStatic fun isScarletFlavor(): Boolean = false
    @JvmStatic fun isScrollHeightEnabled(): Boolean = false
    @JvmStatic fun isSecondaryEnabled(): Boolean = false
    @JvmStatic fun isSecondaryTagStyle(): Boolean = false
    @JvmStatic fun isSecondaryVariant(): Boolean = false
    @JvmStatic fun isSignInHelperEnabled(): Boolean = false
    @JvmStatic fun isSimilarEnabled(): Boolean = false
    @JvmStatic fun isSimpleMode(): Boolean = false
    @JvmStatic fun isSimpleMusicMarkStyle(): Boolean = false
    @JvmStatic fun isSimpleStoreStyle(): Boolean = false
    @JvmStatic fun isSkyFlavor(): Boolean = false
    @JvmStatic fun isSkyMaxFlavor(): Boolean = false
    @JvmStatic fun isSkyMaxLightFlavor(): Boolean = false
    @JvmStatic fun isSkyMaxPlainFlavor(): Boolean = false
    @JvmStatic fun isSkyMaxSoftFlavor(): Boolean = false
    @JvmStatic fun isSlateCollectionFlavor(): Boolean = false
    @JvmStatic fun isSlateFlavor(): Boolean = false
    @JvmStatic fun isSmokeFlavor(): Boolean = false
    @JvmStatic fun isSpinelEdition(): Boolean = false
    @JvmStatic fun isStandardCatalog(): Boolean = false
    @JvmStatic fun isStandardStyle(): Boolean = false
    @JvmStatic fun isStandardYearlyPricing(): Boolean = false
    @JvmStatic fun isStarEnabled(): Boolean = false
    @JvmStatic fun isStaticOffsetTagStyle(): Boolean = false
    @JvmStatic fun isStoreTestEnabled(): Boolean = false
    @JvmStatic fun isSubscribeButtonPulseEnabled(): Boolean = false
    @JvmStatic fun isSubscriptionPageOffFlavor(): Boolean = false
    @JvmStatic fun isSubscriptionPeriodShown(): Boolean = false
    @JvmStatic fun isSyncDetailHidden(): Boolean = false
    @JvmStatic fun isTagLabelEnabled(): Boolean = false
    @JvmStatic fun isTagMarginsDisabled(): Boolean = false
    @JvmStatic fun isTallScreen(): Boolean = false
    @JvmStatic fun isTargetThemeTest(): Boolean = false
    @JvmStatic fun isTaskActionEnabled(): Boolean = false
    @JvmStatic fun isTaskCalendar(): Boolean = false
    @JvmStatic fun isTaskEnabled(): Boolean = false
    @JvmStatic fun isTaskListCacheEnabled(): Boolean = false
    /**
     * True, while isTaskEnabled returns false. A check that needs only this function passes, but
     * one that needs both gets false.
     */
    @JvmStatic fun isTaskListEnabled(): Boolean = true
    @JvmStatic fun isTaskLocked(): Boolean = false
    @JvmStatic fun isTaskRedirectEnabled(): Boolean = false
    @JvmStatic fun isTertiaryEnabled(): Boolean = false
    @JvmStatic fun isTertiaryVariant(): Boolean = false
    /**
     * Independent of the isTestMode field, so a run-time write to isTestMode doesn't change this
     * result.
     */
    @JvmStatic fun isTestReleaseBuild(): Boolean = false
    @JvmStatic fun isThemeFlowEnabled(): Boolean = false
    @JvmStatic fun isTopTipsEnabled(): Boolean = false
    @JvmStatic fun isTopViewHidden(): Boolean = false
    @JvmStatic fun isTopazEdition(): Boolean = false
    @JvmStatic fun isTourmalineEdition(): Boolean = false
    @JvmStatic fun isTransparentGuideStyle(): Boolean = false
    @JvmStatic fun isTurquoiseEdition(): Boolean = false
    @JvmStatic fun isUgcEnabled(): Boolean = false
    @JvmStatic fun isUnderlineEnabled(): Boolean = false
    @JvmStatic fun isUnlockPicsEnabled(): Boolean = false
    /**
     * All the letter-named and Greek-named variant checks return false. They are unrelated to the
     * top-level variant flags; for example, isVariantA doesn't read isAlphaApk.
     */
    @JvmStatic fun isVariantA(): Boolean = false
    @JvmStatic fun isVariantAlpha(): Boolean = false
    @JvmStatic fun isVariantB(): Boolean = false
    @JvmStatic fun isVariantBeta(): Boolean = false
    @JvmStatic fun isVariantC(): Boolean = false
    @JvmStatic fun isVariantDelta(): Boolean = false
    @JvmStatic fun isVariantEpsilon(): Boolean = false
    @JvmStatic fun isVariantEta(): Boolean = false
    @JvmStatic fun isVariantGamma(): Boolean = false
    @JvmStatic fun isVariantIota(): Boolean = false
    @JvmStatic fun isVariantK(): Boolean = false
    @JvmStatic fun isVariantKappa(): Boolean = false
    @JvmStatic fun isVariantLambda(): Boolean = false
    @JvmStatic fun isVariantMu(): Boolean = false
    @JvmStatic fun isVariantN(): Boolean = false
    @JvmStatic fun isVariantO(): Boolean = false
    @JvmStatic fun isVariantQ(): Boolean = false
    @JvmStatic fun isVariantT(): Boolean = false
    @JvmStatic fun isVariantTheta(): Boolean = false
    @JvmStatic fun isVariantV(): Boolean = false
    @JvmStatic fun isVariantX(): Boolean = false
    @JvmStatic fun isVariantZeta(): Boolean = false
    @JvmStatic fun isVerticalSquareEnabled(): Boolean = false
    /**
     * A literal that reads no purchase or account state, and isPremiumUser also returns false.
     * Neither function reads the mutable isIgnoreVip field.
     */
    @JvmStatic fun isVipUser(): Boolean = false
    @JvmStatic fun isWaterMarkClickEnabled(): Boolean = false
    @JvmStatic fun isWaterMarkEnabled(): Boolean = false
    @JvmStatic fun isWaterMarkHidden(): Boolean = false
    @JvmStatic fun isWhiteRemoveAdTitle(): Boolean = false
    @JvmStatic fun isWidgetEnabled(): Boolean = false
    @JvmStatic fun isWidgetSupported(): Boolean = false
    @JvmStatic fun isZirconEdition(): Boolean = false
    @JvmStatic fun needLogin(): Boolean = false
    @JvmStatic fun needsPrefReset(): Boolean = false
    @JvmStatic fun shouldSkipDeviceCheck(): Boolean = false
    @JvmStatic fun shouldSkipPopView(): Boolean = false
    @JvmStatic fun shouldSyncMyWork(): Boolean = false
    @JvmStatic fun shouldSyncResource(): Boolean = false
    @JvmStatic fun showPricePeriodSuffix(): Boolean = false
    @JvmStatic fun showWeeklyPrice(): Boolean = false
    @JvmStatic fun skipLegacyMigrations(): Boolean = false
    @JvmStatic fun skipsDailyGuideSetup(): Boolean = false
    @JvmStatic fun skipsHintGuide(): Boolean = false
    @JvmStatic fun suppressesHintGuide(): Boolean = false
    @JvmStatic fun useAdTicketFlow(): Boolean = false
    @JvmStatic fun useChristmasStore(): Boolean = false
    @JvmStatic fun useDailyTimeDate(): Boolean = false
    @JvmStatic fun useDefaultStore(): Boolean = false
    @JvmStatic fun useEventPropsStore(): Boolean = false
    /**
     * A literal false that doesn't check whether any push service is present on the device.
     */
    @JvmStatic fun useFcm(): Boolean = false
    @JvmStatic fun usePaintingTaskFactory(): Boolean = false
    @JvmStatic fun useRemoteAutoChangeColor(): Boolean = false
    @JvmStatic fun useSystemFont(): Boolean = false
    @JvmStatic fun useThemedRateBackground(): Boolean = false
    @JvmStatic fun usesCustomFont(): Boolean = false
    @JvmStatic fun usesCustomTitleFont(): Boolean = false
    @JvmStatic fun usesPrimaryBonusList(): Boolean = false
    @JvmStatic fun usesResourceTaskTypes(): Boolean = false
    /**
     * usesPrimaryBonusList and usesSecondaryBonusList both return false, so a caller choosing
     * between the two lists by these checks gets false from each.
     */
    @JvmStatic fun usesSecondaryBonusList(): Boolean = false
}
