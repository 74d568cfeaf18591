package com.ixvonix.lib;

/** Retry condition that accepts responses with a 5xx status. */
public final class RetryOnServerError extends LambdaBase implements ComposerKey {
    public static final RetryOnServerError INSTANCE = new RetryOnServerError();

    public RetryOnServerError() {
        super(3);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RetryPolicy.ShouldRetryScope retryScope = (RetryPolicy.ShouldRetryScope) obj;
        HttpRequest httpRequest = (HttpRequest) obj2;
        ServerResponse response = (ServerResponse) obj3;
        NullChecks.checkNotNullParam(retryScope, "$this$retryIf");
        NullChecks.checkNotNullParam(httpRequest, "<anonymous parameter 0>");
        NullChecks.checkNotNullParam(response, "response");
        // Only 500 to 599 retry: 503 retries, while 499 and 600 do not. The request is not
        // examined.
        int b = response.getStatus().code;
        return Boolean.valueOf(500 <= b && b < 600);
    }
}
