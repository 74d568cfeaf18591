/*
 * Write side of a byte channel: closing with a cause, writing from an array, a ByteBuffer or a
 * packet, flushing, and asking whether writes are closed. The write methods take a continuation
 * and return Object, the shape that Kotlin suspend functions take in Java.
 */
package com.ixvonix.lib;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.Continuation;

public interface ByteWriteChannel {
    public boolean closeWithCause(@Nullable Throwable cause);

    @Nullable
    public Object writeBytes(@NotNull final byte[] src, final int offset, @NotNull WriteArrayContinuation continuation);

    @Nullable
    public Object writeBuffer(@NotNull ByteBuffer src, @NotNull WriteBufferContinuation continuation);

    @Nullable
    public Object writePacket(@NotNull ByteBufferChannel packet, @NotNull Continuation continuation);

    void flush();

    public boolean isClosedForWrite();
}
