/*
 * Sets the fragment's canShowHint to true unless a feature flag suppresses hints; it never resets
 * it to false.
 */
package com.norsalix.art.activity.fragment

import com.ixvonix.lib.FeatureFlags
import kotlinx.coroutines.CoroutineScope

class HintCheckCoroutine(
    private val fragment: PaintingTaskListFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (!FeatureFlags.isHintSuppressed()) {
            fragment.canShowHint.value = true
        }
    }
}
