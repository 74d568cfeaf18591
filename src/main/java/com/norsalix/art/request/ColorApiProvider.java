package com.norsalix.art.request;

import com.ixvonix.lib.ComposeNodeFactory;
import com.ixvonix.lib.FunctionBase;

/**
 * Lazy factory for the production ColorApi behind RequestManager.colorApi, using BASE_URL.
 */
public final class ColorApiProvider extends FunctionBase implements ComposeNodeFactory {
    public static final ColorApiProvider INSTANCE = new ColorApiProvider();

    public ColorApiProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return RequestManager.createColorApi(RequestManager.INSTANCE, RequestManager.BASE_URL);
    }
}
