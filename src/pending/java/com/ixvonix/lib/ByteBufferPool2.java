/*
 * Pool of heap ByteBuffers that all have one fixed capacity, built on InstancePool's produce,
 * clear and validate hooks. produceInstance allocates a new buffer of bufferSize bytes.
 * clearInstance resets a buffer before reuse. validateInstance rejects any buffer that is direct
 * or has the wrong capacity.
 */
package com.ixvonix.lib;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import kotlin.jvm.internal.Intrinsics;

public final class ByteBufferPool2 extends InstancePool {
    public final int bufferSize;

    // Not supported: always fails.
    public ByteBufferPool2() {
        super(0);
        throw null;
    }

    /**
     * The first argument goes to InstancePool unchanged. The second sets the capacity that every
     * produced buffer gets and every checked buffer must have.
     */
    public ByteBufferPool2(int i, int i2) {
        super(i);
        this.bufferSize = i2;
    }

    @Override
    public final void validateInstance(Object obj) {
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        Intrinsics.checkNotNullParameter(byteBuffer, "instance");
        // A buffer of a different size, such as 4096 when bufferSize is 8192, throws
        // IllegalStateException.
        if (!(byteBuffer.capacity() == this.bufferSize)) {
            throw new IllegalStateException("Check failed.".toString());
        }
        // Direct buffers are refused, which matches produceInstance, since allocate only makes
        // heap buffers.
        if (!(!byteBuffer.isDirect())) {
            throw new IllegalStateException("Check failed.".toString());
        }
    }

    @Override
    public final Object clearInstance(Object obj) {
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        byteBuffer.clear();
        // clear resets position and limit but not byte order, so big-endian is restored here in
        // case an earlier user changed it.
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
        return byteBuffer;
    }

    @Override
    public final Object produceInstance() {
        ByteBuffer allocate = ByteBuffer.allocate(this.bufferSize);
        Intrinsics.checkNotNull(allocate);
        return allocate;
    }
}
