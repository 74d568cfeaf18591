package com.norsalix.art.request;

import com.ixvonix.lib.ComposeNodeFactory;
import com.ixvonix.lib.FunctionBase;

/**
 * Lazy factory for the production CommonApi behind RequestManager.commonApi, using BASE_URL.
 */
public final class CommonApiProvider extends FunctionBase implements ComposeNodeFactory {
    public static final CommonApiProvider INSTANCE = new CommonApiProvider();

    public CommonApiProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return RequestManager.createCommonApi(RequestManager.INSTANCE, RequestManager.BASE_URL);
    }
}
