package com.ixvonix.lib

import androidx.lifecycle.MutableLiveData
import com.norsalix.art.request.RequestManager
import com.norsalix.art.request.ResultData
import com.norsalix.art.tasklist.LibraryTaskData
import com.norsalix.art.tasklist.LibraryTaskList
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The library's categories (one tab each on the home screen), fetched once from the content API
 * with CommonApi.getLibraryTaskList and kept in memory; refresh(true) fetches them again.
 */
object LibraryTaskListSource {
    /** The category list key asked of the server for the library tabs. */
    const val LIBRARY_CATE_LIST_KEY = "library"

    @JvmField
    val liveData = MutableLiveData<Resource<List<LibraryTaskData>>>()

    /**
     * Guards against overlapping fetches. It is touched only on the main thread, where setValue
     * and the Retrofit callbacks run.
     */
    private var loading = false

    @JvmStatic
    fun refresh(force: Boolean) {
        val current = liveData.value
        // Skipped while a fetch is out, and, unless forced, once a successful list is held. force
        // does not cut short a fetch already running.
        if (loading || (!force && current != null && current.isSuccess)) {
            return
        }
        loading = true
        // The last list stays in the LOADING value; before the first load it is null.
        liveData.value = Resource.ResourceFactory.loading(current?.data) as Resource<List<LibraryTaskData>>
        RequestManager.INSTANCE.getCommonApi()
                .getLibraryTaskList(LIBRARY_CATE_LIST_KEY, DensityUtils.getLive())
                .enqueue(object : Callback<ResultData<LibraryTaskList>> {
                    override fun onResponse(call: Call<ResultData<LibraryTaskList>>, response: Response<ResultData<LibraryTaskList>>) {
                        loading = false
                        // A missing body, data or taskList counts as an error, like a failed
                        // response code.
                        val list = response.body()?.data?.taskList
                        liveData.value = if (response.isSuccessful && list != null) {
                            Resource.ResourceFactory.success(list) as Resource<List<LibraryTaskData>>
                        } else {
                            // liveData.value is the LOADING value set above here, so the error
                            // keeps the list from before this refresh.
                            Resource.ResourceFactory.error(liveData.value?.data, "code " + response.code()) as Resource<List<LibraryTaskData>>
                        }
                    }

                    override fun onFailure(call: Call<ResultData<LibraryTaskList>>, t: Throwable) {
                        loading = false
                        liveData.value = Resource.ResourceFactory.error(liveData.value?.data, t.message) as Resource<List<LibraryTaskData>>
                    }
                })
    }
}
