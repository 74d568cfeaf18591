package com.norsalix.art.activity

import com.ixvonix.lib.Callback4
import com.ixvonix.lib.FunctionBase

// Refreshes the props count when invoked with true.
class BillingSuccessRefreshHandler(private val activity: EventStoreActivity) : FunctionBase(1), Callback4 {

    override fun invoke(success: Any?): Any {
        // Casts the argument; anything but a Boolean throws, and false leaves the count as it is.
        if (success as Boolean) {
            activity.updatePropsCount()
        }
        return Unit
    }
}
