/*
 * Handles an unlimited props purchase result on the event store screen. A non-Boolean argument
 * throws on the cast, and false does nothing.
 */
package com.norsalix.art.activity

import androidx.lifecycle.viewModelScope
import com.ixvonix.lib.CoroutineBuilders
import com.ixvonix.lib.PreferenceUtils
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Dispatchers

// On success: persists the unlimited props flags, launches EventStoreLockCoroutine
// on the main dispatcher, then refreshes the props count.
class UnlimitedPropsUnlockHandler(private val activity: EventStoreActivity) : Lambda<Any>(1), Function1<Any?, Any> {

    override fun invoke(success: Any?): Any {
        if (success as Boolean) {
            PreferenceUtils.putBoolean(activity, "prefInAppUnlimitedPropsCount", true)
            PreferenceUtils.putBoolean(activity, "prefIsUnlimitedPropsCount", true)

            // The coroutine runs in the billing view model's scope, so it is cancelled once that
            // view model is cleared.
            CoroutineBuilders.launchDefault(
                activity.billingViewModel.viewModelScope,
                Dispatchers.Main,
                0,
                EventStoreLockCoroutine(activity, null),
                2
            )
            activity.updatePropsCount()
        }
        return Unit
    }
}
