/*
 * Copies all of content into the channel that task returns. On failure it cancels job with the
 * cause and rethrows, and it passes job to close in every case.
 */
package com.ixvonix.lib

import com.ixvonix.lib.ByteReadChannel
import io.ktor.utils.io.copyTo
import kotlinx.coroutines.CancellationException

class ReceiveChannelJob(private val content: ByteReadChannel, private val job: lr1) {
	suspend operator fun invoke(task: TaskProvider) {
		try {

			val channel = task()
			content.copyTo(channel, Long.MAX_VALUE)
		} catch (e: CancellationException) {
			cancelScope(job, e)
			throw e
		} catch (e: Throwable) {
			// Errors other than cancellation are wrapped with a "Receive failed" message.
			cancelScope(job, throwable("Receive failed", e))
			throw e
		} finally {

			close(job)
		}
	}
}
