/*
 * Builds the single OkHttp client behind RequestManager.okHttpClient. Every Retrofit builder shown
 * takes it from there, so all APIs share its interceptor, timeout and disk cache.
 */
package com.norsalix.art.request;

import com.ixvonix.lib.AppContext;
import com.ixvonix.lib.FileUtils2;
import com.ixvonix.lib.RequestInterceptor;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OkHttpClientProvider extends Lambda implements Function0 {
    public static final OkHttpClientProvider INSTANCE = new OkHttpClientProvider();

    public OkHttpClientProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        File expr = FileUtils2.getCacheDirectory(AppContext.getContext(), "request-cache");
        // The cache uses a request-cache directory capped at CACHE_SIZE_BYTES, 1024 * 1024 * 50 =
        // 52,428,800 bytes (50 MiB). Only the connect timeout is set, to 15 seconds.
        return new OkHttpClient.Builder().addInterceptor(new RequestInterceptor(AppContext.getContext())).connectTimeout(15, TimeUnit.SECONDS).cache(new Cache(expr, RequestManager.CACHE_SIZE_BYTES)).followRedirects(true).build();
    }
}
