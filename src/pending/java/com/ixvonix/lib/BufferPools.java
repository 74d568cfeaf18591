/*
 * Holds one shared BufferPool built once with the arguments 2048 and 4098.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public final class BufferPools {

    @NotNull
    public static final BufferPool defaultPool = new BufferPool(2048, 4098);
}
