@file:JvmName("FeatureFlags")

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
 * This is the only variant flag set to true, so every derived flag below evaluates as if this is
 * the Uniform build.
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
 * This reads isJadeApk and isLemonApk, which are declared below it. That works only because the
 * lambda runs on first access, after every delegate in the file has been created. Reading this
 * flag eagerly from another top-level initializer in this file could hit a delegate that is not
 * created yet.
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
 * Cedar, Fir, Hemlock, Catalpa and Mulberry all include isUniformApk, so each of them is currently
 * true. A new variant must be added to each list by hand if it should get the feature.
 */
val hasCedarFeature: Boolean by lazy {
    isCharlieApk || isJulietApk || isKiloApk || isIndiaApk || isOscarApk || isHotelApk || isNovemberApk || isDeltaApk || isSierraApk
            || isMikeApk || isPapaApk || isQuebecApk || isRomeoApk || isVictorApk || isFoxtrotApk || isWhiskeyApk || isXrayApk || isEchoApk
            || isYankeeApk || isZuluApk || isAzureApk || isTangoApk || isAmberApk || isCrimsonApk || isEmeraldApk || isUniformApk || isGarnetApk
            || isBravoApk || isIndigoApk || isIvoryApk || isAlphaApk || isGolfApk
}
val hasElmFeature: Boolean by lazy { false }
val hasFirFeature: Boolean by lazy {
    isEchoApk || isFoxtrotApk || isGolfApk || isNovemberApk || isOscarApk || isHotelApk || isMikeApk || isVictorApk || isZuluApk
            || isAmberApk || isCrimsonApk || isEmeraldApk || isUniformApk || isGarnetApk || isIndigoApk || isAlphaApk || isTangoApk
}
/**
 * Hazel, Olive, Beech, Cypress, Sequoia, Laurel, Magnolia, Redwood, Eucalyptus and Mahogany omit
 * Uniform, so each of them is currently false.
 */
val hasHazelFeature: Boolean by lazy { isAlphaApk || isBravoApk || isCharlieApk || isDeltaApk }
val isOpalApk: Boolean by lazy { false }
val hasLarchFeature: Boolean by lazy { false }
/**
 * This is false in the current build because neither November nor Sierra is set.
 */
val isNovemberOrSierraApk: Boolean by lazy { isNovemberApk || isSierraApk }
val hasMapleFeature: Boolean by lazy {
    // This is false in the current build because isUniformApk is in the excluded list. Adding a
    // variant here switches Maple off for that variant.
    !isJulietApk && !isYankeeApk && !isZuluApk && !isAzureApk && !isEmeraldApk && !isBravoApk && !isUniformApk && !isCharlieApk
}
val hasOakFeature: Boolean by lazy { false }
val isVioletApk: Boolean by lazy { false }
val hasPineFeature: Boolean by lazy { false }
val hasPoplarFeature: Boolean by lazy { false }
val hasRowanFeature: Boolean by lazy {
    // This flag lists exclusions, so any new variant gets Rowan by default. It is true in the
    // current build because Uniform is not excluded.
    !isBravoApk && !isMaroonApk && !isMikeApk && !isGarnetApk && !isSierraApk && !isWhiskeyApk
}
val hasSpruceFeature: Boolean by lazy { false }
val isPlumApk: Boolean by lazy { false }
val hasWillowFeature: Boolean by lazy { false }
val hasYewFeature: Boolean by lazy { false }
val hasAlderFeature: Boolean by lazy { false }
val hasBeechFeature: Boolean by lazy { isQuebecApk }
val hasCypressFeature: Boolean by lazy { isSierraApk }
val hasHemlockFeature: Boolean by lazy {
    isNovemberApk || isFoxtrotApk || isZuluApk || isMikeApk || isCharlieApk || isRomeoApk || isIndigoApk || isUniformApk || isGolfApk
            || isBravoApk
}
/**
 * Like Maple, this is false in the current build because Uniform is excluded.
 */
val hasJuniperFeature: Boolean by lazy { !isFoxtrotApk && !isMikeApk && !isCharlieApk && !isUniformApk }
val hasLaurelFeature: Boolean by lazy {
    isZuluApk || isTangoApk || isIndiaApk || isWhiskeyApk || isHotelApk || isKiloApk || isVictorApk || isIvoryApk
}
val hasMagnoliaFeature: Boolean by lazy {
    isEchoApk || isMikeApk || isAmberApk || isEmeraldApk || isIndigoApk || isAlphaApk || isTangoApk
}
/**
 * This is private, so it is readable only within this file.
 */
private val hasMyrtleFeature: Boolean by lazy { false }
val hasOliveFeature: Boolean by lazy { isWhiskeyApk || isCrimsonApk || isOscarApk }
val isTopazApk: Boolean by lazy { false }
val hasPalmFeature: Boolean by lazy { false }
val isUmberApk: Boolean by lazy { false }
val hasRedwoodFeature: Boolean by lazy { isAmberApk }
val hasSequoiaFeature: Boolean by lazy { isKiloApk || isTangoApk || isRomeoApk }
val isSilverApk: Boolean by lazy { false }
val hasSycamoreFeature: Boolean by lazy { false }
val hasTamarackFeature: Boolean by lazy { false }
val isRubyApk: Boolean by lazy { false }
val hasAcaciaFeature: Boolean by lazy { false }
val hasBanyanFeature: Boolean by lazy { false }
val hasCatalpaFeature: Boolean by lazy {
    isJadeApk || isVictorApk || isEmeraldApk || isUniformApk || isRomeoApk || isIndigoApk || isIvoryApk || isOscarApk || isAlphaApk
            || isTangoApk || isCrimsonApk || isEchoApk || isGolfApk
}
val hasDogwoodFeature: Boolean by lazy { false }
val hasEucalyptusFeature: Boolean by lazy { isIvoryApk || isQuebecApk }
val hasGinkgoFeature: Boolean by lazy { false }
val hasHawthornFeature: Boolean by lazy { false }
val isSaffronApk: Boolean by lazy { false }
/**
 * This is true in the current build because Azure, Cobalt and Coral are all false.
 */
val isNotAzureCobaltOrCoralApk: Boolean by lazy { !isAzureApk && !isCobaltApk && !isCoralApk }
val hasHollyFeature: Boolean by lazy { false }
val isTealApk: Boolean by lazy { false }
val hasLindenFeature: Boolean by lazy { false }
val isPearlApk: Boolean by lazy { false }
val isQuartzApk: Boolean by lazy { false }
/**
 * This is an alias that always equals isNeitherJadeNorLemonApk. It is true in the current build
 * because both Jade and Lemon are false.
 */
val isNeitherJadeNorLemon: Boolean by lazy { isNeitherJadeNorLemonApk }
val hasMahoganyFeature: Boolean by lazy { isQuebecApk || isLimaApk || isPapaApk || isJulietApk }
val hasMulberryFeature: Boolean by lazy {
    isNovemberApk || isJulietApk || isZuluApk || isGarnetApk || isUniformApk || isSierraApk || isMikeApk || isBravoApk || isGolfApk
            || isXrayApk || isLimaApk || isFoxtrotApk
}
