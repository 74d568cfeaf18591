package com.ixvonix.lib

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.norsalix.art.model.SearchResult

/**
 * The search screen's state: the shared search source of [PaintingTaskManager] and its latest
 * result.
 */
class SearchViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Read from the store on each access instead of kept, so every search view model works on the
     * same source and sees the same latest result.
     */
    private val source: SearchResultSource
        get() = PaintingTaskManager.PaintingTaskStore.getSearchResultSource()

    /** The latest search result. */
    val searchLiveData: LiveData<Resource<SearchResult>>
        get() = source.liveData

    /** Searches for [keyword], with the ids of the user's works ([myWork]). */
    fun performSearch(keyword: String, myWork: List<String>) {
        source.search(keyword, myWork)
    }
}
