package com.ixvonix.lib

import io.reactivex.functions.Consumer

/**
 * An Rx consumer that hands each error to [handler], a function of one Throwable.
 */
class ErrorHandlerConsumer(private val type: Int, private val handler: Function1<*, *>) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // The handler must take a Throwable, or the first error ends in ClassCastException here.
        @Suppress("UNCHECKED_CAST")
        (handler as (Throwable) -> Any?).invoke(t)
    }
}
