package com.ixvonix.lib

import androidx.lifecycle.MutableLiveData
import com.norsalix.art.model.SearchQuery
import com.norsalix.art.model.SearchResult
import com.norsalix.art.request.RequestManager
import com.norsalix.art.request.ResultData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Runs searches against the content server and publishes the latest result in [liveData]: loading
 * while a request runs, then success with the result or an error that carries the keywords.
 */
class SearchResultSource {

    /** The latest search result. */
    val liveData = MutableLiveData<Resource<SearchResult>>()

    private var lastQuery: SearchQuery? = null

    /** Searches for [keywords], sending the ids of the user's works ([myWork]) with them. */
    fun search(keywords: String, myWork: List<String>) {
        val query = SearchQuery(myWork, keywords)
        lastQuery = query
        // LOADING carries a result holding only the keywords, so observers can show the query
        // while waiting.
        liveData.value = Resource(ResourceStatus2.LOADING, SearchResult(keywords), null)
        RequestManager.INSTANCE.getCommonApi().search(query).enqueue(object : Callback<ResultData<SearchResult>> {
            override fun onResponse(call: Call<ResultData<SearchResult>>, response: Response<ResultData<SearchResult>>) {
                // A newer search replaces this one; its answer is dropped.
                if (lastQuery !== query) return
                val data = response.body()?.data
                // A successful HTTP reply without data still counts as an error, with the response
                // message as its text.
                if (response.isSuccessful && data != null) {
                    liveData.value = Resource(ResourceStatus2.SUCCESS, data, null)
                } else {
                    liveData.value = Resource(ResourceStatus2.ERROR, SearchResult(keywords), response.message())
                }
            }

            override fun onFailure(call: Call<ResultData<SearchResult>>, t: Throwable) {
                if (lastQuery !== query) return
                liveData.value = Resource(ResourceStatus2.ERROR, SearchResult(keywords), t.message)
            }
        })
    }

    /** Runs the last search again, if there was one. */
    fun refresh() {
        val query = lastQuery ?: return
        // search makes a new query object, so an answer to the earlier request that is still
        // pending is dropped.
        search(query.keywords, query.myWork)
    }

    /** Forgets the last search and its result. */
    fun reset() {
        lastQuery = null
        // With lastQuery null, no callback matches its query, so answers still on their way are
        // dropped as well.
        liveData.value = null
    }
}
