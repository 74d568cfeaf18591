/*
 * A suspend block to run in a coroutine scope. It ignores the scope it receives and only calls
 * ConstellationsFragment.checkDownload for the given activity.
 */
package com.norsalix.art.activity

import com.norsalix.art.activity.fragment.ConstellationsFragment
import kotlinx.coroutines.CoroutineScope

class UnlockDownloadCoroutine(
    val activity: TaskFinishedWithRecommendListActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        ConstellationsFragment.checkDownload(activity)
    }
}
