package com.norsalix.art.activity

import kotlin.jvm.internal.Lambda

// Refreshes the props count when invoked with true.
class BillingSuccessRefreshHandler(private val activity: EventStoreActivity) : Lambda<Any>(1), Function1<Any?, Any> {

    override fun invoke(success: Any?): Any {
        // Casts the argument; anything but a Boolean throws, and false leaves the count as it is.
        if (success as Boolean) {
            activity.updatePropsCount()
        }
        return Unit
    }
}
