/*
 * Builds a ColorApi against DEV_BASE_URL through createColorApi when its lazy is first read. That
 * URL comes from the same property and default as BASE_URL.
 */
package com.norsalix.art.request;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DevColorApiProvider extends Lambda implements Function0 {
    public static final DevColorApiProvider INSTANCE = new DevColorApiProvider();

    public DevColorApiProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return RequestManager.createColorApi(RequestManager.INSTANCE, RequestManager.DEV_BASE_URL);
    }
}
