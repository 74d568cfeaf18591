/*
 * Copies at most limit bytes from one channel into another and returns the number of bytes copied.
 * When both channels are qu or both are dv, a dedicated routine does the copy; otherwise
 * copyToImpl loops through one pooled buffer.
 */
package com.ixvonix.lib

suspend fun ByteReadChannel.copyTo(dst: ByteWriteChannel, limit: Long): Long {
    // Copying a channel into itself throws IllegalArgumentException.
    require(this !== dst)
    if (limit == 0L) return 0L

    return if (this is qu && dst is qu) {
        dst.v(this, limit)
    } else if (this is dv && dst is dv) {
        h(this, dst, limit)
    } else {
        copyToImpl(dst, limit)
    }
}

suspend fun ByteReadChannel.copyToImpl(dst: ByteWriteChannel, limit: Long): Long {
    var copied = 0L
    val temp = defaultInstance.W0()
    val closeDestination = !dst.e()

    try {
        // Each pass resets the buffer and caps it at the bytes still owed, so with capacity 4096
        // and 100 remaining it reads at most 100.
        while (limit - copied != 0L) {
            temp.readPosition = temp.d
            temp.writePosition = temp.readPosition
            temp.limit = minOf(temp.capacity.toLong(), limit - copied).toInt()

            val rc = readAvailable(temp)
            // -1 means the source has ended, so the count so far is returned.
            if (rc == -1) break

            dst.l(temp)
            copied += rc

            // Flushes once the source has no buffered bytes left.
            if (closeDestination && availableForRead == 0) {
                dst.flush()
            }
        }
        return copied
    } catch (cause: Throwable) {
        // Hands the failure to dst before rethrowing, and finally returns the buffer to the pool.
        dst.b(cause)
        throw cause
    } finally {
        temp.release(defaultInstance)
    }
}
