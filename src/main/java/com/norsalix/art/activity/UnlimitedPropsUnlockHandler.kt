package com.norsalix.art.activity

import androidx.lifecycle.viewModelScope
import com.ixvonix.lib.Callback4
import com.ixvonix.lib.CoroutineBuilders
import com.ixvonix.lib.FunctionBase
import com.ixvonix.lib.MainDispatcherLoader
import com.ixvonix.lib.PrefsStore

// On success: persists the unlimited props flags, launches EventStoreLockCoroutine
// on the main dispatcher, then refreshes the props count.
class UnlimitedPropsUnlockHandler(private val activity: EventStoreActivity) : FunctionBase(1), Callback4 {

    override fun invoke(success: Any?): Any {
        // The argument must be a Boolean or the cast throws; false skips all steps.
        if (success as Boolean) {
            // Both flags are persisted before the coroutine launch and the count refresh.
            PrefsStore.putBoolean3(activity, "prefInAppUnlimitedPropsCount", true)
            PrefsStore.putBoolean3(activity, "prefIsUnlimitedPropsCount", true)

            CoroutineBuilders.launchDefault(
                activity.billingViewModel.viewModelScope,
                MainDispatcherLoader.dispatcher,
                0,
                EventStoreLockCoroutine(activity, null),
                2
            )
            activity.updatePropsCount()
        }
        return Unit
    }
}
