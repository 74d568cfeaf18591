/*
 * Sends a GET with a 5000 timeout on the IO dispatcher and reports whether the response status is
 * one of the two success statuses.
 */
package com.ixvonix.lib

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 发送GET请求的工具函数
 *
 * @param url 请求的URL地址
 * @return 请求成功返回true，失败返回false
 */
suspend fun sendGetRequest(client: HttpClient2, url: String): Boolean = try {
    withContext(Dispatchers.IO) {
        val request = RequestBuilder2()
        request.setUrl(url)
        request.applyTimeout(5000)
        request.setMethod(RequestMethod.GET)

        val response = HttpCall(request, client).execute()
        // 检查响应状态码
        val statusCode = response.status
        statusCode == ResponseStatus.PRIMARY_SUCCESS || statusCode == ResponseStatus.SECONDARY_SUCCESS
    }
} catch (e: Exception) {
    // Any exception from building or executing the call yields false rather than propagating.
    false
}
