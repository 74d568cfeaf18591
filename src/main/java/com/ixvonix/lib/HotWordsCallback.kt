package com.ixvonix.lib

import com.norsalix.art.model.HotWords
import com.norsalix.art.request.ResultData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Answer of CommonApi.getHotWordsList: the words received replace those of [HotWordManager]; a
 * failed or empty answer leaves them as they are and is only logged.
 */
class HotWordsCallback : Callback<ResultData<HotWords>> {

    override fun onResponse(call: Call<ResultData<HotWords>>, response: Response<ResultData<HotWords>>) {
        // onResponse also receives HTTP errors, so their status code is logged here too.
        AppLog.debug("HotWordsCallback", "hot words answered: " + response.code())
        // A body or data of null leaves the words as they are. Otherwise the list from data
        // replaces them, even when it is empty or null.
        response.body()?.data?.let { HotWordManager.instance.setHotWords(it.hotWords) }
    }

    override fun onFailure(call: Call<ResultData<HotWords>>, t: Throwable) {
        AppLog.debug("HotWordsCallback", "hot words failed: " + t.message)
    }
}
