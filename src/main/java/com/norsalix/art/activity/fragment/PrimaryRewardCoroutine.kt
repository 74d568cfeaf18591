/*
 * This is a coroutine body that asks ConstellationsFragment.Factory to share an image for the
 * given activity; the scope goes unused.
 */
package com.norsalix.art.activity.fragment

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope

/**
 * 在协程中执行 Factory.shareImage。
 */
class PrimaryRewardCoroutine(private val activity: FragmentActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ConstellationsFragment.Factory.shareImage(activity)
    }
}
