package com.norsalix.art.request;

import com.ixvonix.lib.ComposeNodeFactory;
import com.ixvonix.lib.FunctionBase;

/**
 * Same as CommonApiProvider but with DEV_BASE_URL. It is reached through
 * RequestManager.devCommonApi.
 */
public final class DevCommonApiProvider extends FunctionBase implements ComposeNodeFactory {
    public static final DevCommonApiProvider INSTANCE = new DevCommonApiProvider();

    public DevCommonApiProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return RequestManager.createCommonApi(RequestManager.INSTANCE, RequestManager.DEV_BASE_URL);
    }
}
