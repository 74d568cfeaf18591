package com.ixvonix.lib

import io.reactivex.functions.Consumer

/**
 * An Rx consumer that hands each error to [handler].
 */
class ErrorHandlerConsumer(private val type: Int, private val handler: (Throwable) -> Any?) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        handler(t)
    }
}
