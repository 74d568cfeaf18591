package com.ixvonix.lib

import androidx.lifecycle.MutableLiveData
import com.norsalix.art.model.EventItem
import com.norsalix.art.model.EventItemResponse
import com.norsalix.art.request.RequestManager
import com.norsalix.art.request.ResultData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds one event, fetched by its event key as soon as the loader is built. The LiveData goes
 * LOADING, then SUCCESS with the event, or ERROR when the request fails or carries no event.
 */
class RecommendedEventLoader(val eventKey: String) {
    @JvmField
    val liveData = MutableLiveData<Resource<EventItem?>>()

    init {
        // Several postValue calls made before the main thread runs deliver only the last one. A
        // fast reply can replace LOADING before any observer sees it.
        liveData.postValue(Resource(ResourceStatus2.LOADING, null, null))
        // The request starts in the constructor. Each loader fetches once and does not retry.
        RequestManager.INSTANCE.getCommonApi().getRecommendEvent(eventKey)
            .enqueue(object : Callback<ResultData<EventItemResponse>> {
                override fun onResponse(call: Call<ResultData<EventItemResponse>>, response: Response<ResultData<EventItemResponse>>) {
                    // A null body (as on a non-2xx reply), null data or a null event item all end
                    // as ERROR.
                    val event = response.body()?.data?.eventItem
                    if (event == null) {
                        liveData.postValue(Resource(ResourceStatus2.ERROR, null, "No event for $eventKey"))
                    } else {
                        liveData.postValue(Resource(ResourceStatus2.SUCCESS, event, null))
                    }
                }

                override fun onFailure(call: Call<ResultData<EventItemResponse>>, t: Throwable) {
                    // The throwable's message may be null, so ERROR can carry no text.
                    liveData.postValue(Resource(ResourceStatus2.ERROR, null, t.message))
                }
            })
    }
}
