/*
 * Reads the latest stored download state for one url from the data source's status store, logs it
 * and returns it.
 */
package com.ixvonix.lib

import com.moloco.sdk.internal.MolocoLogger

class LatestStatusCollector(
    private val dataSource: StreamDataSource,
    private val url: String
) {

    suspend fun collectLatestStatus(): DownloadState? {
        val status = dataSource.statusStore.latestStatus(url)
        MolocoLogger.info(
            dataSource.TAG,
            "Collecting latest status:$status for url: $url"
        )
        return status
    }
}
