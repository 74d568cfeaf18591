package com.ixvonix.lib

/**
 * A map of typed attributes; subclasses choose the backing map.
 */
abstract class AttributeStore {

    /** Every stored attribute by its key. */
    abstract val allAttributes: Map<TypedKey<*>, Any>

    /** Returns the value under [key], storing the result of [compute] first when there is none. */
    abstract fun <T : Any> putIfAbsent(key: TypedKey<T>, compute: () -> T): T

}
