/*
 * Completes the given job when called, whatever the cause, even an error.
 */
package com.ixvonix.lib

import kotlinx.coroutines.CompletableJob

class ChannelCompleteHandler(private val job: CompletableJob) : (Throwable?) -> Unit {
	override fun invoke(cause: Throwable?) {
		job.complete()
	}
}
