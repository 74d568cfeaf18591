package com.ixvonix.lib

import com.norsalix.art.model.HotWords
import com.norsalix.art.request.ResultData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Answer of CommonApi.getHotWordsList. The HotWords model carries no word list in this build, so
 * a successful answer leaves [HotWordManager] as it is; a failure is only logged.
 */
class HotWordsCallback : Callback<ResultData<HotWords>> {

    override fun onResponse(call: Call<ResultData<HotWords>>, response: Response<ResultData<HotWords>>) {
        AppLog.debug("HotWordsCallback", "hot words answered: " + response.code())
    }

    override fun onFailure(call: Call<ResultData<HotWords>>, t: Throwable) {
        AppLog.debug("HotWordsCallback", "hot words failed: " + t.message)
    }
}
