/*
 * Contract for handing out ByteBuffers by an int argument and taking them back.
 */
package com.ixvonix.lib;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

public interface ByteBufferPool {
    @NotNull
    ByteBuffer obtain(int i);

    void release(@NotNull ByteBuffer byteBuffer);
}
