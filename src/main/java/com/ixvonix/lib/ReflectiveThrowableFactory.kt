package com.ixvonix.lib

import java.lang.reflect.Constructor

/**
 * Creates a throwable through its no-argument [constructor] and chains the
 * given cause with [Throwable.initCause]; yields null if that fails.
 */
internal class ReflectiveThrowableFactory(
    private val constructor: Constructor<*>,
) : (Throwable) -> Throwable? {

    /**
     * Any failure returns null instead of throwing, including initCause on a throwable whose cause
     * is already set.
     */
    override fun invoke(cause: Throwable): Throwable? {
        return try {
            (constructor.newInstance() as Throwable).also { it.initCause(cause) }
        } catch (e: Throwable) {
            null
        }
    }
}
