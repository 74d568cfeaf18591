/*
 * Shared retry condition that returns true only for responses whose status code lies from 500 to
 * 599. The scope and request arguments are only null-checked.
 */
package com.ixvonix.lib;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** Retry condition that accepts responses with a 5xx status. */
public final class RetryOnServerError extends Lambda implements Function3 {
    public static final RetryOnServerError INSTANCE = new RetryOnServerError();

    public RetryOnServerError() {
        super(3);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RetryPolicy.ShouldRetryScope retryScope = (RetryPolicy.ShouldRetryScope) obj;
        HttpRequest httpRequest = (HttpRequest) obj2;
        ServerResponse response = (ServerResponse) obj3;
        Intrinsics.checkNotNullParameter(retryScope, "$this$retryIf");
        Intrinsics.checkNotNullParameter(httpRequest, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(response, "response");
        int b = response.getStatus().code;
        // The range is half-open: 500 and 599 give true, while 499 and 600 give false.
        return Boolean.valueOf(500 <= b && b < 600);
    }
}
