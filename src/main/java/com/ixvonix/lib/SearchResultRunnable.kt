package com.ixvonix.lib

import com.norsalix.art.activity.SearchActivity
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.model.SearchResult

/**
 * Receives the collected tasks after a search answered with results: marks which results are
 * collected, hands both lists to the search screen's adapter and ends the loading state. A failed
 * read still shows the results, with their collect flags as they came.
 */
class SearchResultRunnable(
    private val searchList: List<PaintingTaskBrief>?,
    private val recList: List<PaintingTaskBrief>?,
    private val activity: SearchActivity,
    private val result: SearchResult?
) : PaintingTaskHelper.ResultCallback<Any?> {

    override fun onSuccess(collected: Any?) {
        // The collected entries may be briefs or ids; both are compared by id.
        val collectedIds = (collected as? Collection<*>)?.mapNotNull {
            when (it) {
                is PaintingTaskBrief -> it.id
                is String -> it
                else -> null
            }
        }?.toSet() ?: emptySet()
        // Every result is set to 0 or 1, so a flag left from an earlier search is overwritten. A
        // null or non-collection answer marks every result as not collected.
        searchList?.forEach { it.isCollect = if (collectedIds.contains(it.id)) 1 else 0 }
        recList?.forEach { it.isCollect = if (collectedIds.contains(it.id)) 1 else 0 }
        show()
    }

    override fun onError(error: Throwable) {
        show()
    }

    private fun show() {
        // The answer can arrive after the screen has closed. Nothing is shown then.
        if (activity.isDestroyed) return
        activity.searchAdapter?.updateSearchData(result?.keywords, searchList, recList)
        activity.searchAdapter?.notifyDataSetChanged()
        activity.hideLoadingWhenReady(false)
    }
}
