/*
 * Immutable holder tying a Flow to an id, a buffer overflow policy and a coroutine context. Every
 * field is set once in the constructor.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.channels.BufferOverflow;

public final class TypedHolder<T> {
    @NotNull
    public final Flow<T> flow;
    public final int id;
    @NotNull
    public final BufferOverflow bufferOverflow;
    @NotNull
    public final CoroutineContext cancellationCause;

    /**
     * The flow parameter is a raw Flow, so its element type is not checked against T when it is
     * assigned.
     */
    public TypedHolder(int id, @NotNull CoroutineContext cancellationCause, @NotNull BufferOverflow bufferOverflow,
                       @NotNull Flow flow) {
        this.flow = flow;
        this.id = id;
        this.bufferOverflow = bufferOverflow;
        this.cancellationCause = cancellationCause;
    }
}
