package com.ixvonix.lib

/**
 * The number of slots a [SharedFlowBase] has allocated, kept as the one value of a replay buffer
 * of size one (head 0, replayIndex 0), so the last buffered value is always buffer[0].
 */
class SubscriptionCount(initialValue: Int) {
    @JvmField
    var buffer: Array<Any?>? = arrayOf(initialValue)

    @JvmField
    var replayIndex: Long = 0L

    @JvmField
    var head: Long = 0L

    @JvmField
    var bufferSize: Int = 1

    /** Replaces the count; never suspends, so it always succeeds. */
    fun tryEmit(value: Int): Boolean {
        // Only slot 0 is written; with bufferSize 1 that slot is the whole replay. Throws if
        // buffer has been set to null.
        buffer!![0] = value
        return true
    }
}
