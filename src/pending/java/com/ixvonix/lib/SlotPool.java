/*
 * A fixed-size pool tied to a coroutine context. It holds two parallel arrays of the given length,
 * one for values and one for their ContextElement handles, plus a cursor that starts at 0.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import kotlin.coroutines.CoroutineContext;

public final class SlotPool {
    @NotNull
    public final CoroutineContext owner;
    @NotNull
    public final Object[] slots;
    @NotNull
    public final ContextElement<Object>[] slotHandles;
    public int cursor;

    public SlotPool(@NotNull CoroutineContext owner, int size) {
        this.owner = owner;
        this.slots = new Object[size];
        this.slotHandles = new ContextElement[size];
    }
}
