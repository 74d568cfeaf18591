/*
 * Supplies RequestManager.devCommonApi. Its first read builds a CommonApi through createCommonApi
 * against DEV_BASE_URL, with the shared OkHttp client and main-thread executor.
 */
package com.norsalix.art.request;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DevCommonApiProvider extends Lambda implements Function0 {
    public static final DevCommonApiProvider INSTANCE = new DevCommonApiProvider();

    public DevCommonApiProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return RequestManager.createCommonApi(RequestManager.INSTANCE, RequestManager.DEV_BASE_URL);
    }
}
