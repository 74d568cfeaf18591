package com.ixvonix.lib;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Interceptor of the API clients (OkHttpClientProvider, RequestManagerForAdWordsS2S). Whatever it
 * added to each request is not in the tree, so it passes each request on unchanged.
 */
public final class RequestInterceptor implements Interceptor {
    private final Context context;

    public RequestInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The request goes on unchanged, and the response comes back as the chain returns it.
        return chain.proceed(chain.request());
    }
}
