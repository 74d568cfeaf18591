package com.ixvonix.lib

import java.io.OutputStream

/**
 * Writes downloaded bytes to a stream in order; a stream cannot seek, so only offset 0 is
 * accepted.
 */
class StreamDownloadWriter(private val stream: OutputStream) : DownloadWriter() {

    override fun write(bytes: ByteArray, offset: Int, length: Int) {
        stream.write(bytes, offset, length)
    }

    override fun setWriteOffset(offset: Long) {
        // Any other offset throws, so a download into a stream must always start from its first
        // byte.
        if (offset != 0L) {
            throw UnsupportedOperationException("A stream cannot be written at offset $offset")
        }
    }

    override fun flush() {
        stream.flush()
    }

    override fun close() {
        stream.close()
    }
}
