package com.ixvonix.lib

import io.ktor.utils.io.pool.ObjectPool
import java.io.InputStream

// Copies the stream into the writer's channel; a failure closes the channel with its cause
suspend fun TaskProvider.copyToChannel(input: InputStream, pool: ObjectPool<ByteArray>) {
    val buffer = pool.borrow()
    try {
        while (true) {
            val rc = input.read(buffer, 0, buffer.size)
            if (rc < 0) break
            // Zero-byte reads loop again; only a negative count ends the copy.
            if (rc == 0) continue

            task.writeBytes(buffer, rc)
        }
    } catch (t: Throwable) {
        task.closeWithCause(t)
    } finally {
        pool.recycle(buffer)
        input.close()
    }
}
