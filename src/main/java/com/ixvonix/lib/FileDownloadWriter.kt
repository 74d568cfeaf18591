package com.ixvonix.lib

import java.io.RandomAccessFile

/**
 * Writes downloaded bytes into a file opened for random access, so a resumed download continues
 * at its offset.
 */
class FileDownloadWriter(private val file: RandomAccessFile) : DownloadWriter() {

    override fun write(bytes: ByteArray, offset: Int, length: Int) {
        file.write(bytes, offset, length)
    }

    override fun setWriteOffset(offset: Long) {
        // The next write starts at this byte offset.
        file.seek(offset)
    }

    /**
     * Nothing is buffered here; each write goes straight to the file.
     */
    override fun flush() {
    }

    override fun close() {
        file.close()
    }
}
