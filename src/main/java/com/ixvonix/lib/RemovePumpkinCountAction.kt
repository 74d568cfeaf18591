package com.ixvonix.lib

import android.content.Context
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Saves the pumpkin props count left after a deduction (prefPumpkinPropsCount), the counterpart
 * of [AddPumpkinCountAction]; launched on the IO dispatcher.
 */
class RemovePumpkinCountAction(
    private val context: Context,
    private val amount: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // amount is written as the new total, not subtracted here. The caller passes the count
        // left.
        PreferenceUtils.putLong(context, "prefPumpkinPropsCount", amount)
    }
}
