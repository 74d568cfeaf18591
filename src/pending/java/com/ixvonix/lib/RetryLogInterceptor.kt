/*
 * A two-argument request hook. When called, it logs the retry count and request URL at info level
 * under the owner's logTag, and changes nothing else.
 */
package com.ixvonix.lib

import com.moloco.sdk.internal.MolocoLogger
import kotlin.jvm.internal.Lambda

class RetryLogInterceptor(@JvmField val owner: LegacyMediaDownloader) : Lambda<Unit>(2),
    Function2<RequestModifyScope, RequestBuilder2, Unit> {
    override fun invoke(context: RequestModifyScope, builder: RequestBuilder2): Unit {
        MolocoLogger.info(
            owner.logTag, "Retry attempt #" +
                    "${context.retryCount} for ${context.request.url}"
        )
    }
}
