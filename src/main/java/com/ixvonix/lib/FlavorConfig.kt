package com.ixvonix.lib

/**
 * Build-flavour switches read by the task lists. This build is the uniform flavour, so every
 * switch keeps its release default (off), like the app switches in FeatureFlags.
 */
object FlavorConfig {
    /** A premium build shows no ads in the task lists. */
    @JvmStatic fun isPremiumBuild(): Boolean = false
    /** Opens a picture through its theme page instead of the painting screen. */
    @JvmStatic fun isThemePageEnabled(): Boolean = false
    /**
     * Each of these returns a constant false, so callers' flavour branches never run in this
     * build.
     */
    @JvmStatic fun isNewCountTipsEnabled(): Boolean = false
    @JvmStatic fun isEmptyTextColorEnabled(): Boolean = false
    @JvmStatic fun isBottomBackgroundEnabled(): Boolean = false
    /** Falls back to the bundled task list when the gallery list comes back empty. */
    @JvmStatic fun isDefaultTasksFallbackEnabled(): Boolean = false
    @JvmStatic fun isRestrictedFlavor(): Boolean = false
    @JvmStatic fun usesFilteredJigsawCheck(): Boolean = false
    /**
     * With both exclusions off, no task type is left out of the lists.
     */
    @JvmStatic fun excludesTaskType2(): Boolean = false
    @JvmStatic fun excludesTaskTypes1And2(): Boolean = false
}
