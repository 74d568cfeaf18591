/*
 * Supplies RequestManager.commonApi, which getCommonApi reads. The first read builds a CommonApi
 * through createCommonApi against BASE_URL.
 */
package com.norsalix.art.request;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CommonApiProvider extends Lambda implements Function0 {
    public static final CommonApiProvider INSTANCE = new CommonApiProvider();

    public CommonApiProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return RequestManager.createCommonApi(RequestManager.INSTANCE, RequestManager.BASE_URL);
    }
}
