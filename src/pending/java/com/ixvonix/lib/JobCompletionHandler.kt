/*
 * Completes the builder's coroutine job when invoked, exceptionally if given a throwable.
 */
package com.ixvonix.lib

import kotlinx.coroutines.CompletableJob

class JobCompletionHandler(
    val job: RequestBuilder2
) : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        // Throws if that job is not a CompletableJob.
        val completableJob = job.coroutineJob as CompletableJob
        if (throwable == null) completableJob.complete() else completableJob.completeExceptionally(throwable)
    }
}
