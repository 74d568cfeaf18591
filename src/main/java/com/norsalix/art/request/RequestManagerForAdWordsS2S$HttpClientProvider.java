/*
 * A zero-argument function that builds the OkHttp client for the httpClient lazy, attaching a
 * RequestInterceptor created from the application context.
 */
package com.norsalix.art.request;

import android.app.Application;

import com.ixvonix.lib.RequestInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RequestManagerForAdWordsS2S$HttpClientProvider extends Lambda implements Function0 {
    public static final RequestManagerForAdWordsS2S$HttpClientProvider INSTANCE
            = new RequestManagerForAdWordsS2S$HttpClientProvider();

    public RequestManagerForAdWordsS2S$HttpClientProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        Application appContext = RequestManagerForAdWordsS2S.appContext;
        // appContext must be assigned before the client lazy is first read. Otherwise
        // throwUninitializedProperty throws, and the throw null after it is never reached.
        if (appContext == null) {
            Intrinsics.throwUninitializedProperty("appContext");
            throw null;
        }
        // Only the connect timeout is set, to 15 seconds; read and write timeouts keep OkHttp's
        // defaults, and redirects are followed.
        return builder.addInterceptor(new RequestInterceptor(appContext)).connectTimeout(15L, TimeUnit.SECONDS).followRedirects(true).build();
    }
}
