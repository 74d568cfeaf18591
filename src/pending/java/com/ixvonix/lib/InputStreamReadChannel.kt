/*
 * Reads the stream in chunks into one buffer borrowed from the pool and hands each filled chunk to
 * the producer's task until end of stream. The buffer is recycled and the stream closed on every
 * exit path.
 */
package com.ixvonix.lib

import java.io.InputStream
import java.nio.ByteBuffer

// Copies the stream into the producer's channel; a failure closes the channel with its cause
suspend fun copyStreamToChannel(producer: TaskProvider, bufferPool: BufferPool<ByteBuffer>, stream: InputStream) {
    val buffer: ByteBuffer = bufferPool.borrow()

    try {
        while (true) {
            buffer.clear()

            val read = stream.read(
                buffer.array(),
                buffer.arrayOffset() + buffer.position(),
                buffer.remaining()
            )
            if (read < 0) {
                break
            }
            if (read == 0) {
                continue
            }

            // Move the position past the bytes just read, then flip so that writeBuffer sees
            // exactly those bytes.
            buffer.position(buffer.position() + read)
            buffer.flip()
            producer.getTask().writeBuffer(buffer)
        }
    } catch (e: Throwable) {
        producer.getTask().closeWithCause(e)
    } finally {
        bufferPool.recycle(buffer)
        stream.close()
    }
}
