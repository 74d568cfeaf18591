package com.ixvonix.lib

import java.io.Closeable

/**
 * Where downloaded bytes go: a stream written in order, or a file written at an offset.
 */
abstract class DownloadWriter : Closeable {

    /** Writes [length] bytes of [bytes] starting at [offset]. */
    abstract fun write(bytes: ByteArray, offset: Int, length: Int)

    /** Moves the write position to [offset] bytes from the start, where the target allows it. */
    abstract fun setWriteOffset(offset: Long)

    /**
     * Hands on any bytes the writer still holds to its target.
     */
    abstract fun flush()
}
