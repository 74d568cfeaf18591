package com.ixvonix.lib

/**
 * Product switches the picture model reads. This build is the plain paint-by-number app: no jigsaw
 * mode, no blind pictures, and the full set of subscripts.
 */
object AppFeatures {
    /**
     * Every switch is a fixed false, so the full subscripts follow from each reducing switch being
     * off.
     */
    @JvmStatic fun isJigsawMode(): Boolean = false
    @JvmStatic fun isBlindTaskEnabled(): Boolean = false
    @JvmStatic fun hasBasicSubscripts(): Boolean = false
    @JvmStatic fun hasSimpleSubscripts(): Boolean = false
    @JvmStatic fun hasReducedSubscripts(): Boolean = false
    @JvmStatic fun hasMinimalSubscripts(): Boolean = false
    @JvmStatic fun hasLimitedSubscripts(): Boolean = false
    @JvmStatic fun showsOnlyNewSubscript(): Boolean = false
    @JvmStatic fun hidesSubscripts(): Boolean = false
}
