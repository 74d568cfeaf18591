/*
 * Supplies RequestManager.colorApi: on the lazy's first read, invoke builds a ColorApi through
 * createColorApi against BASE_URL.
 */
package com.norsalix.art.request;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ColorApiProvider extends Lambda implements Function0 {
    public static final ColorApiProvider INSTANCE = new ColorApiProvider();

    public ColorApiProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return RequestManager.createColorApi(RequestManager.INSTANCE, RequestManager.BASE_URL);
    }
}
