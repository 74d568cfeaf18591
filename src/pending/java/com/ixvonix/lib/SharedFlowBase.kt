/*
 * Keeps a growable pool of subscriber slots guarded by this object's monitor, plus an optional
 * subscription count flow. Allocation scans round-robin from searchIndex for a slot that accepts
 * this owner, creating slots lazily and doubling the array when full, then raises the count.
 * Freeing reverses this and resumes the waiters returned by the slot. Count updates run after the
 * pool lock is released, under the count's own lock.
 */
package com.ixvonix.lib

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

public abstract class SharedFlowBase<S : Filter<*>> {
    @JvmField
    public var slots: Array<S?>? = null

    @JvmField
    public var allocatedCount: Int = 0

    @JvmField
    public var searchIndex: Int = 0

    @JvmField
    public var _subscriptionCount: SubscriptionCount? = null

    public abstract fun createSlot(): S

    public abstract fun createSlotArray(): Array<Filter<*>?>

    /**
     * Created on first read and seeded with the current allocatedCount, so later allocate and free
     * calls keep it in step.
     */
    public val subscriptionCount: SubscriptionCount
        get() = synchronized(this) {
            var count = _subscriptionCount
            if (count == null) {
                count = SubscriptionCount(allocatedCount)
                _subscriptionCount = count
            }
            count
        }

    /**
     * Allocates a slot in the flow.
     */
    public fun allocate(): S {
        var slot: S? = null
        var count: SubscriptionCount?
        synchronized(this) {
            var slots = this.slots
            if (slots == null) {
                slots = createSlotArray() as Array<S?>
                this.slots = slots
            } else if (allocatedCount >= slots.size) {
                slots = slots.copyOf(slots.size * 2)
                this.slots = slots
            }

            var index = searchIndex

            while (true) {
                slot = slots[index]
                if (slot == null) {
                    val newSlot = createSlot()
                    slots[index] = newSlot
                    slot = newSlot
                }
                // The index wraps to 0 past the end, so a search from 3 in a size-4 array
                // continues at 0. searchIndex is left just after the chosen slot.
                index++
                if (index >= slots.size) {
                    index = 0
                }
                if ((slot as Filter<Any>).matches(this)) {
                    break
                }
            }
            searchIndex = index
            allocatedCount++
            count = _subscriptionCount
        }

        count?.let {
            synchronized(it) {
                val buffer = it.buffer!!
                // Reads the newest value in the count's ring buffer. The expression reduces to
                // head + bufferSize - 1, masked by buffer.size - 1, which needs a power-of-two
                // buffer size; with head 5, bufferSize 1 and size 8 it picks index 5.
                val index = (it.replayIndex + (it.head + it.bufferSize - it.replayIndex).toInt() - 1L).toInt() and (buffer.size - 1)
                it.tryEmit((buffer[index] as Number).toInt() + 1)
            }
        }
        return slot as S
    }

    /**
     * Frees a slot in the flow.
     */
    public fun free(slot: S) {
        var count: SubscriptionCount?
        var waiters: Array<Continuation<Unit>?>
        synchronized(this) {
            allocatedCount--
            count = _subscriptionCount
            // When the pool empties, the next search restarts at the front.
            if (allocatedCount == 0) {
                searchIndex = 0
            }
            waiters = (slot as Filter<Any>).createChildren(this) as Array<Continuation<Unit>?>
        }

        // resume the waiters outside the lock
        for (waiter in waiters) {
            waiter?.resume(Unit)
        }

        count?.let {
            synchronized(it) {
                val buffer = it.buffer!!
                val index = (it.replayIndex + (it.head + it.bufferSize - it.replayIndex).toInt() - 1L).toInt() and (buffer.size - 1)
                it.tryEmit((buffer[index] as Number).toInt() - 1)
            }
        }
    }
}
