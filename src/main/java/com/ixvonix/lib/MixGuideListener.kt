package com.ixvonix.lib

/**
 * Callback of the UGC mix guide that a user-made picture would show before it opens. The guide is
 * not part of this build (RecommendListCallbacks.startMixGuide throws), so no member is called.
 */
interface MixGuideListener
