/*
 * Thread-safe attribute store backed by a ConcurrentHashMap, exposed directly as the live map.
 */
package com.ixvonix.lib

import java.util.concurrent.ConcurrentHashMap

class ConcurrentAttributes : AttributeStore() {

    private val attributes = ConcurrentHashMap<TypedKey<*>, Any>()

    override val allAttributes: Map<TypedKey<*>, Any>
        get() = attributes

    /**
     * A race may run compute more than once; only the first stored value is kept and returned to
     * every caller.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> putIfAbsent(key: TypedKey<T>, compute: () -> T): T {
        var value = attributes[key]
        if (value != null) return value as T
        val newValue = compute()
        value = attributes.putIfAbsent(key, newValue)
        return (value ?: newValue) as T
    }
}
