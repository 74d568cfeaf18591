/*
 * Holds the state of one suspended owner.copyDirect call: the channel, buffer, byte-count and
 * label fields keep its locals and progress between suspension points.
 */
package com.ixvonix.lib;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@ContinuationDebugInfo(className = "io.ktor.utils.io.ByteBufferChannel", fileName = "ByteBufferChannel.kt", lineNumbers = {1200, 1271, 1279}, methodName = "copyDirect$ktor_io")
public final class CopyDirectContinuation extends SuspendContinuation {
    public ByteChannelSource sourceChannel;
    public ByteChannelSource destinationChannel;
    public BufferHolder sourceBuffer;
    public LongHolder sourceState;
    public ByteChannelSource writeChannel;
    public ByteChannelSource readChannel;
    public ChannelReader sourceReader;
    public ChannelReader destinationWriter;
    public ByteBuffer transferBuffer;
    public ByteChannelSource channelRef;
    public long copiedBytes;
    public long remainingBytes;
    public boolean closed;
    public Object result;
    public int label;
    public final ByteChannelSource owner;

    public CopyDirectContinuation(ByteChannelSource byteChannelSource, ContinuationHandle<? super CopyDirectContinuation> continuation) {
        super((ContinuationHandle) continuation);
        this.owner = byteChannelSource;
    }

    // On resumption, stores the delivered value in result and sets the sign bit of label. It then
    // calls owner.copyDirect again with this frame as its continuation and returns that call's
    // value as this step's result.
    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.copyDirect(null, 0L, this);
    }
}
