package com.ixvonix.lib

import androidx.lifecycle.MutableLiveData
import com.norsalix.art.model.ServerData
import com.norsalix.art.request.RequestManager
import com.norsalix.art.request.ResultData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Asks the content API for the server's data (its clock) and keeps the answer in [serverData]:
 * loading first, then success with the data or an error with the message.
 */
class ServerDataLoader {

    @JvmField
    val serverData = MutableLiveData<Resource<ServerData>>()

    /** True while [load] runs, false once it has answered. */
    @JvmField
    val loading = MutableLiveData<Boolean>()

    @Suppress("UNCHECKED_CAST")
    fun load() {
        // postValue lets load be called from any thread. Values posted close together can be
        // merged, so observers may see only the last one, for example loading false without the
        // true before it.
        loading.postValue(true)
        serverData.postValue(Resource.ResourceFactory.loading(null) as Resource<ServerData>)
        RequestManager.INSTANCE.getCommonApi().getServerData().enqueue(object : Callback<ResultData<ServerData>> {
            override fun onResponse(call: Call<ResultData<ServerData>>, response: Response<ResultData<ServerData>>) {
                loading.postValue(false)
                val body = response.body()
                // A reply counts only with HTTP success, a body, errorCode 0 and non-null data.
                // Anything else is posted as an error.
                if (response.isSuccessful && body != null && body.errorCode == 0 && body.data != null) {
                    serverData.postValue(Resource.ResourceFactory.success(body.data) as Resource<ServerData>)
                } else {
                    // With no body the message is the status code, such as "HTTP 500".
                    val message = body?.errorMsg ?: "HTTP ${response.code()}"
                    serverData.postValue(Resource.ResourceFactory.error(null, message) as Resource<ServerData>)
                }
            }

            override fun onFailure(call: Call<ResultData<ServerData>>, t: Throwable) {
                loading.postValue(false)
                serverData.postValue(Resource.ResourceFactory.error(null, t.message) as Resource<ServerData>)
            }
        })
    }
}
